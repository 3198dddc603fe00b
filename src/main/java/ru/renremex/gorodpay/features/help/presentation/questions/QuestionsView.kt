/*
 * Contract of the questions screen: it renders a Model, emits store intents, and gets back-press
 * handling from BaseBackView.
 */
package ru.renremex.gorodpay.features.help.presentation.questions

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore

interface QuestionsView : BaseBackView<QuestionsView.Model, QuestionsStore.Intent> {
    /**
     * title is null when the store state carries no title.
     */
    data class Model(
        val title: ResourceString?,
        val problemsItems: List<BaseListItem>,
    )
}
