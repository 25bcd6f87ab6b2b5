package core

import api.ApiException

/**
 * What a screen does with the errors and permission events of its view model. Activities answer
 * the first group; fragments use the second and hand each call on to their host activity.
 */
interface BaseView {
    /**
     * This is the only member without a default body, so every screen has to handle API errors
     * itself.
     */
    fun onApiError(apiError: ApiException)

    // BaseActivity
    fun showTokenError() {}

    fun showPermissions(permissions: List<String>?) {}

    fun onRefreshRequested() {}

    fun hidePermissionLayout() {}

    // BaseFragment (forwarded to the host activity)
    fun showLoading() {}

    fun hideLoading() {}

    fun onPermissionsDenied(deniedPermissions: MutableList<String>?) {}

    fun onSessionExpired() {}
}
