/*
 * Chooses how checkPermissions folds the outcomes of several permissions requested together into
 * one PermissionResult.
 */
package ru.renremex.gorodpay.coreui.permissionhelper

/**
 * Granting Multiple Permissions Strategy (see `checkPermissions`).
 *
 * @see PermissionHelper.checkPermissions
 */
enum class GrantingMultiplePermissionsStrategy {
    /**
     * All permissions must be granted.
     */
    ALL,

    ANY,
}
