/*
 * Declares the screen's view contract: it renders a Model made of a menu title and its list items,
 * and emits store intents, including back presses through BaseBackView.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype

import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.ChoosingAddCardTypeStore
import ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.recycler.MenuListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

interface ChoosingAddCardTypeView :
    BaseBackView<ChoosingAddCardTypeView.Model, ChoosingAddCardTypeStore.Intent> {

    data class Model(
        val menuItems: List<MenuListItem>,
        val menuTitle: ResourceString,
    )
}
