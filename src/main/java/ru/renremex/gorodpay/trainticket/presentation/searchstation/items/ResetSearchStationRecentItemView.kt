/*
 * Binds a ResetSearchStationRecentItem to an ActionButton by resolving its text with the button's
 * resources and then applying its state.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation.items

import ru.renremex.gorodpay.coreui.view.button.ActionButton

internal fun ActionButton.populate(model: ResetSearchStationRecentItem) {
    setText(model.text.getString(resources))
    setState(model.state)
}
