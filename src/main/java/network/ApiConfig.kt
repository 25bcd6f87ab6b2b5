package network

/**
 * The one place the app's server address lives. Every API call, page and notice URL is built from
 * baseUrl; tests and the start command point it at the backend replacement
 * (`ApiConfig.baseUrl = backend.url()`), and ApiClient rebuilds its client on the next call.
 */
object ApiConfig {

    /** Must end with "/". */
    @JvmStatic
    @Volatile
    var baseUrl: String = System.getProperty("app.baseUrl") ?: "http://localhost:8080/"

    /** A path under the server, e.g. "system_json/account_cancellation.html". */
    @JvmStatic
    fun makeUrl(path: String): String = baseUrl + path.removePrefix("/")
}
