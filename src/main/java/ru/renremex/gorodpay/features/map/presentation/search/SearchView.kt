/*
 * Defines what the search screen shows and which one-off events it handles. The model pairs a hint
 * and a flag with one of three content states. The view turns each state into list items. Labels
 * are events rather than state, and the fragment handles each one once.
 */
package ru.renremex.gorodpay.features.map.presentation.search

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.features.map.domain.search.SearchStore
import ru.renremex.gorodpay.features.map.presentation.view.items.MapObjectItem
import ru.renremex.gorodpay.features.map.presentation.view.items.RecentSearchesResetItem
import ru.renremex.gorodpay.features.map.presentation.view.items.SearchHeaderItem

interface SearchView : BaseBackView<SearchView.Model, SearchStore.Intent> {

    data class Model(
        val hint: ResourceString,
        val isIndicateOnMapVisible: Boolean,
        val content: Content
    )

    sealed interface Content {

        data class Data(
            val header: SearchHeaderItem?,
            val resetItem: RecentSearchesResetItem?,
            val mapObjectItems: List<MapObjectItem>
        ) : Content {
            /**
             * Items come in a fixed order: header, then map objects, then the reset item; any null
             * item is skipped. With a header, two objects and a reset item you get four entries;
             * an empty list with both nulls gives no items. The list is rebuilt on each read.
             */
            val items: List<BaseListItem>
                get() {
                    val result = mutableListOf<BaseListItem>()
                    header?.let { result.add(it) }
                    result.addAll(mapObjectItems)
                    resetItem?.let { result.add(it) }
                    return result
                }
        }

        /**
         * Pairs an empty or error state with an optional header, so items holds either nothing or
         * just that header.
         */
        data class Empty internal constructor(
            val emptyState: EmptyErrorState,
            val header: SearchHeaderItem? = null,

        ) : Content {
            val items: List<BaseListItem>
                get() {
                    val result = mutableListOf<BaseListItem>()
                    header?.let { result.add(it) }
                    return result
                }
        }

        /**
         * Holds no data, so a single shared instance covers every use.
         */
        data object Progress : Content
    }

    sealed class UiLabel {
        /**
         * The dialog comes as a factory, so the fragment only creates it when it handles the
         * label.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel()

        data class SetInitialSearchText(val text: String) : UiLabel()
    }
}
