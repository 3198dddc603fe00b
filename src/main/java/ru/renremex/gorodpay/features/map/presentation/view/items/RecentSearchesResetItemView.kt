/*
 * Fills an ActionButton's text and state from a RecentSearchesResetItem model.
 */
package ru.renremex.gorodpay.features.map.presentation.view.items

import ru.renremex.gorodpay.coreui.view.button.ActionButton

internal fun ActionButton.populate(model: RecentSearchesResetItem) {
    setText(model.text.getString(context))
    setState(model.state)
}
