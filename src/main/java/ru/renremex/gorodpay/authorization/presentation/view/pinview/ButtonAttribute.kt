/*
 * Holds a button's style resource with its behaviour and view type, both defaulted; only the
 * behaviour can change after creation.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

import ru.renremex.gorodpay.authorization.presentation.view.pinview.button.ButtonBehaviour
import ru.renremex.gorodpay.authorization.presentation.view.pinview.button.ButtonViewType

data class ButtonAttribute(
    val buttonStyle: Int,
    var buttonBehaviour: ButtonBehaviour = DEFAULT_BUTTON_BEHAVIOUR,
    val buttonViewType: ButtonViewType = DEFAULT_BUTTON_VIEW_TYPE
)
