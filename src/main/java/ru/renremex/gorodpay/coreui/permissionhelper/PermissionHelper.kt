/*
 * Ties the two dialog models and GrantingMultiplePermissionsStrategy into suspending calls that
 * each return a single PermissionResult, so a caller awaits the whole user interaction inside a
 * coroutine. The fragment passed in hosts the dialogs.
 */
package ru.renremex.gorodpay.coreui.permissionhelper

import androidx.fragment.app.Fragment

/**
 * Default dialog models are built fresh on every call that omits them. checkPermissions takes no
 * PermissionInfoDialogModel, and its grantingStrategy has no default, so each caller must pick ALL
 * or ANY.
 */
interface PermissionHelper {
    /**
     * Проверка, выдано ли уже необходимое [permission]
     *
     * Если не выдано:
     * Отображает On-Boarding Dialog, в котором предлагается предоставить разрешение.
     * Если OK: запрашивает разрешение.
     * Если Cancel: возвращает ошибку PermissionResult.Denied
     *
     *
     * Если permanently denied, предлагает пользователю перейти в настройки, чтобы
     * включить разрешение:
     * Если OK: открывает настройки и возвращает ошибку PermissionResult.Pending
     * Если Cancel: возвращает ошибку PermissionResult.Denied
     *
     *
     * @param [permission] [android.Manifest.permission] - запрашиваемое разрешение
     * @param [fragment] - экземпляр Фрагмента для запуска нового Фрагмента Диалога
     * @param [permissionInfoDialogModel] - модель отображения Диалога, предлагающего выдать разрешения
    пользователю
     * @param [goToSettingsDialogModel] - модель отображения диалога, предлагающего пользователю
    перейти в настройки
     */
    suspend fun checkPermission(
        permission: String,
        fragment: Fragment,
        permissionInfoDialogModel: PermissionInfoDialogModel? = PermissionInfoDialogModel(),
        goToSettingsDialogModel: GoToSettingsDialogModel? = GoToSettingsDialogModel(),
    ): PermissionResult

    /**
     * @see checkPermission
     *
     * @param [grantingStrategy] - как обрабатывать несколько разрешений
     */
    suspend fun checkPermissions(
        permissions: Array<String>,
        fragment: Fragment,
        grantingStrategy: GrantingMultiplePermissionsStrategy,
        goToSettingsDialogModel: GoToSettingsDialogModel? = GoToSettingsDialogModel(),
    ): PermissionResult
}
