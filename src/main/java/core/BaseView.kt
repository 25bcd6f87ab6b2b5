/*
 * Callbacks that a screen receives from its view model; only onApiError must be implemented, and
 * every other method defaults to doing nothing.
 */
package core

import api.ApiException

/**
 * What a screen does with the errors and permission events of its view model. Activities answer
 * them; fragments hand each call on to their host activity.
 */
interface BaseView {
    fun onApiError(apiError: ApiException)

    fun showTokenError() {}

    fun showPermissions(permissions: List<String>?) {}

    fun onRefreshRequested() {}

    fun hidePermissionLayout() {}

    fun showLoading() {}

    fun onPermissionsDenied(deniedPermissions: MutableList<String>?) {}
}
