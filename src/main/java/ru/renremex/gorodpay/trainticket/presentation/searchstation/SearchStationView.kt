/*
 * Declares the screen's contract with the store. Model is the state the view renders, and Content
 * selects list data, an empty state or progress. UiLabel carries one-time commands that the
 * fragment runs outside rendering.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.trainticket.domain.searchstation.SearchStationStore

interface SearchStationView : BaseBackView<SearchStationView.Model, SearchStationStore.Intent> {

    data class Model(
        val hint: ResourceString,
        val content: Content,
        val isResentHeaderVisible: Boolean
    )

    sealed interface Content {

        data class Data(
            val items: List<BaseListItem>
        ) : Content

        data class Empty(
            val emptyState: EmptyErrorState
        ) : Content

        data object Progress : Content
    }

    sealed interface UiLabel {
        /**
         * The dialog comes from a function, so a new instance is built each time the label is
         * handled, and requestCode ties its result back to the fragment.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel

        data class SetInitialSearchText(
            val text: String
        ) : UiLabel

    }
}
