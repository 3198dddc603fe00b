/*
 * Closed set of permission request outcomes; Granted also records whether a dialog was shown.
 */
package ru.renremex.gorodpay.coreui.permissionhelper

sealed interface PermissionResult {
    data class Granted(val dialogWasShown: Boolean) : PermissionResult
    data object Denied : PermissionResult
    data object DeniedPermanently : PermissionResult
    data object SettingsOpened : PermissionResult
}
