/*
 * Carries the permission dialog texts as ResourceString values, parceled into fragment arguments
 * and resolved in PermissionInfoDialog.onCreateDialog.
 */
package ru.renremex.gorodpay.coreui.permissionhelper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.R

/**
 * All fields have defaults, and the positive button uses the platform's android.R.string.ok rather
 * than an app resource.
 */
@Parcelize
data class PermissionInfoDialogModel(
    val title: ResourceString = ResourceString.Res(R.string.app_name),
    val message: ResourceString = ResourceString.Res(R.string.permission_info_title),
    val positiveButtonText: ResourceString = ResourceString.Res(android.R.string.ok),
    val negativeButtonText: ResourceString = ResourceString.Res(R.string.common_cancel_button),
) : Parcelable
