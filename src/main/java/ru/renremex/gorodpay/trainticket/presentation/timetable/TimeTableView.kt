/*
 * Defines the contract for a timetable screen: the view renders a Model and sends
 * TimeTableStore.Intent values back, with back-press handling taken from BaseBackView. One-off
 * events kept outside the state, such as opening a date picker or a dialog, are sent as UiLabel
 * values.
 */
package ru.renremex.gorodpay.trainticket.presentation.timetable

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import java.time.LocalDate
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.trainticket.domain.timetable.TimeTableStore
import ru.renremex.gorodpay.trainticket.presentation.model.FavoriteSnackBarState
import ru.renremex.gorodpay.trainticket.presentation.model.FromToModel

interface TimeTableView : BaseBackView<TimeTableView.Model, TimeTableStore.Intent> {

    data class Model(
        val toolbarTitle: ResourceString,
        val listItems: List<BaseListItem>,
        val dispatchDate: LocalDate = LocalDate.now(),
        val fromToModel: FromToModel,
        val fromToBackText: ResourceString,
        val isBackTicketFlow: Boolean,
        val buyTicketButtonText: ResourceString,
        val isBuyTicketButtonVisible: Boolean,
        val isFullscreenLoaderVisible: Boolean,
        val errorState: EmptyErrorState?,
        val isErrorStateNotVisible: Boolean,
        val isRefreshing: Boolean,
        val isRefreshAllowed: Boolean,
        val isFavorite: Boolean,
        val favoriteSnackBarState: FavoriteSnackBarState?,
        val isDispatchedTrainsVisible: Boolean
    )

    sealed interface UiLabel {
        data object ShowDatePicker : UiLabel

        /**
         * Holds a factory instead of a fragment, so the DialogFragment is built only when this
         * label is handled, together with its requestCode.
         */
        data class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel
    }
}
