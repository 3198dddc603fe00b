/*
 * Carries the go-to-settings dialog texts as ResourceString values, parceled into the dialog's
 * arguments and resolved against resources only in onCreateDialog.
 */
package ru.renremex.gorodpay.coreui.permissionhelper

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.R

/**
 * Every field has a resource default, so GoToSettingsDialogModel() alone gives a complete dialog.
 */
@Parcelize
data class GoToSettingsDialogModel(
    val title: ResourceString = ResourceString.Res(R.string.app_name),
    val message: ResourceString = ResourceString.Res(R.string.go_to_settings_title),
    val positiveButtonText: ResourceString = ResourceString.Res(R.string.common_settings_button),
    val negativeButtonText: ResourceString = ResourceString.Res(R.string.common_cancel_button),
) : Parcelable
