/*
 * Connects DateTimeBottomSheetStore to its view. View events become store intents, and store
 * labels are translated into UI labels. Those labels are pushed into labelSubject, which the
 * fragment observes to deliver results and close the sheet.
 */
package ru.renremex.gorodpay.common.presentation.datetimebottomsheet

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels

import javax.inject.Inject

import kotlinx.coroutines.flow.Flow

import ru.renremex.gorodpay.common.domain.datetimebottomsheet.DateTimeBottomSheetStore

internal class DateTimeBottomSheetBinder @Inject constructor(
  store: DateTimeBottomSheetStore,
  dispatchers: DispatchersProvider
) : SimpleBinder<DateTimeBottomSheetStore.Intent, DateTimeBottomSheetStore.State, DateTimeBottomSheetStore.Label, DateTimeBottomSheetView>(
  store,
  dispatchers
) {
  /**
   * Only handleLabel feeds this subject; the fragment reads it in onViewCreated.
   */
  val labelSubject = UnicastSubject<DateTimeBottomSheetView.UiLabel>()

  override fun labelFlow(): Flow<DateTimeBottomSheetStore.Label> = store.labels
  override fun intentFlow(view: DateTimeBottomSheetView): Flow<DateTimeBottomSheetStore.Intent> =
    view.events

  override fun handleLabel(label: DateTimeBottomSheetStore.Label) {
    // A ReturnPositiveCode passes its chosenDate on as a positive result. A Dismiss becomes a
    // negative result with no data.
    when (label) {
      is DateTimeBottomSheetStore.Label.ReturnPositiveCode -> labelSubject.onNext(
        DateTimeBottomSheetView.UiLabel.ReturnPositiveResult(label.chosenDate)
      )
      is DateTimeBottomSheetStore.Label.Dismiss -> labelSubject.onNext(
        DateTimeBottomSheetView.UiLabel.ReturnNegativeResult
      )
    }
  }
}
