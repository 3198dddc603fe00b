/*
 * Contract of the info view: it renders a Model and emits store intents directly.
 */
package ru.renremex.gorodpay.dashboard.presentation.info

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.dashboard.domain.info.InfoStore

interface InfoView : BaseBackView<
        InfoView.Model,  // Модель
        InfoStore.Intent // Интенты
        > {
    // The screen is a single list, and every screen type is expressed as these items.
    data class Model(
        val listItems: List<BaseListItem>
    )
}
