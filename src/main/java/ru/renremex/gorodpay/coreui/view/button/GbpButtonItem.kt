/*
 * Immutable state for a button view: layout, text, counter, optional icon and its gravity, loader
 * and enabled flags. clickListener is deprecated in favour of setting the callback on the view.
 */
package ru.renremex.gorodpay.coreui.view.button

import androidx.annotation.DrawableRes
import androidx.annotation.LayoutRes

import ru.renremex.gorodpay.coreui.R

data class GbpButtonItem(
    @LayoutRes val layoutRes: Int = R.layout.view_gpb_button,

    val text: String? = null,
    val counter: String? = null,
    @DrawableRes val iconRes: Int? = null,
    val iconGravity: ButtonIconGravity = ButtonIconGravity.START,

    val isLoaderVisible: Boolean = false,
    val isEnabled: Boolean = true,

    @Deprecated(
        "Не использовать колбэк в модели, колбэк устанавливается напрямую у view"
    )
    val clickListener: (() -> Unit)? = null
)
