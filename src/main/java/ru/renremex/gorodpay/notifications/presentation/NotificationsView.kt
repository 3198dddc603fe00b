/*
 * Defines the contract between the notifications store and its fragment: the rendered Model, the
 * store intents the view sends, and one-off labels for dialogs and deeplinks.
 */
package ru.renremex.gorodpay.notifications.presentation

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.notifications.domain.NotificationsStore

interface NotificationsView :
    BaseBackView<NotificationsView.Model, NotificationsStore.Intent> {

    data class Model(
        val listItems: List<BaseListItem>,
        val isFullscreenLoaderVisible: Boolean,
        val isRefreshLoaderVisible: Boolean,
        val emptyState: EmptyErrorState?,
        val swipeToRefreshEnable: Boolean
    )

    /**
     * Labels are delivered apart from Model and acted on once by the fragment.
     */
    sealed class UiLabel {
        /**
         * dialogProvider builds the dialog only when the label is handled, and requestCode tags
         * its result.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel()

        data class DispatchDeeplink(val deeplink: String) : UiLabel()
    }
}
