/*
 * Turns a status string into a popup model made of an icon, a title, a subtitle and a fixed
 * button, or into null when no popup is needed. The JvmName annotation keeps the generated class
 * name InvoiceResponseKt for Java callers.
 */
@file:JvmName("InvoiceResponseKt")

package ru.renremex.gorodpay.basestoplist.data

import ru.renremex.gorodpay.basestoplist.R
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

fun String.toStatePopupScreenModel(): LceStatePopupScreenModel? {
    // These are declared without values, so Kotlin's definite-assignment check forces every branch
    // that does not return to set all three.
    val icon: Int
    val title: Int
    val subtitle: Int
    // Matching is exact and case-sensitive, so "ok" or "LOCKED" falls through to else and yields
    // the default error popup.
    when (this) {
        "Ok",
        "Ready",
        -> return null
        "AlreadyPayed" -> {
            icon = R.drawable.ic_success_state_gpb
            title = R.string.un_auth_payment_success_already_title
            subtitle = R.string.un_auth_payment_success_already_subtitle
        }
        "Locked" -> {
            icon = R.drawable.ic_error_state_gpb
            title = R.string.un_auth_payment_fail_locked_title
            subtitle = R.string.un_auth_payment_fail_locked_subtitle
        }
        else -> {
            icon = R.drawable.ic_error_state_gpb
            title = R.string.common_error_default_title
            subtitle = R.string.common_error_default_subtitle
        }
    }
    // Each id is wrapped as ResourceString.Res, and the button text is the same for all three
    // popup kinds.
    return LceStatePopupScreenModel(
        title = ResourceString.Res(title),
        text = ResourceString.Res(subtitle),
        buttonText = ResourceString.Res(R.string.common_understand_button),
        image = icon,
    )
}
