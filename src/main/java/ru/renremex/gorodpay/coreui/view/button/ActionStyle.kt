/*
 * Maps each visual button variant to the layout that ActionButton inflates; ActionButton reads its
 * XML style attribute as an ordinal, so entry order matters.
 */
package ru.renremex.gorodpay.coreui.view.button

import androidx.annotation.LayoutRes

import ru.renremex.gorodpay.coreui.R

enum class ActionStyle(@LayoutRes val layoutRes: Int) {
    GPB_PRIMARY(R.layout.button_gpb_primary),
    GPB_SECONDARY(R.layout.button_gpb_secondary),
    GPB_SECONDARY_LIGHT(R.layout.button_gpb_secondary_light),
    GPB_TERTIARY(R.layout.button_gpb_tertiary),
    GPB_OUTLINED(R.layout.button_gpb_outlined),
    GPB_TRANSPARENT(R.layout.button_gpb_transparent),
    GPB_TEXT_SECONDARY(R.layout.button_gpb_text_secondary)
}
