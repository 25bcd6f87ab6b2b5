// Stand-in for the ad SDK download library's UrlHandler (returned by app/callback/UrlHandlerProvider; no members are used).
package handler;

public interface UrlHandler {
}
