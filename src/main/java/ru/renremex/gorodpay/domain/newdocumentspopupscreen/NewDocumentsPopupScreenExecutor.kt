/*
 * Handles the popup's single intent. When the action button is clicked, it records agreement with
 * the new documents in app state, sends an analytics event carrying the customer id, and then
 * publishes a ButtonClicked label. The state type is Any and no results are dispatched, so the
 * store's state never changes.
 */
package ru.renremex.gorodpay.domain.newdocumentspopupscreen

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager
import ru.renremex.gorodpay.data.AnalyticsEvents

internal class NewDocumentsPopupScreenExecutor @Inject constructor(
  private val appStateSource: AppStateSource,
  private val analyticsManager: AnalyticsManager,
  dispatchersProvider: DispatchersProvider,
) : SuspendDelegationExecutor<
    NewDocumentsPopupScreenStore.Intent,
    Any,
    Any,
    Any,
    NewDocumentsPopupScreenStore.Label>(
  dispatchersProvider,
) {

  override suspend fun executeIntent(
    intent: NewDocumentsPopupScreenStore.Intent,
    getState: () -> Any,
  ) {
    when (intent) {
      NewDocumentsPopupScreenStore.Intent.ActionButtonClicked -> {
        // Set before the label is published, so anything reacting to ButtonClicked already sees
        // the agreement stored.
        appStateSource.isAgreeWithNewDocuments = true
        analyticsManager.sendAnalyticEvent(
          AnalyticsEvents.newDocumentsPopupButtonClicked1(appStateSource.customerId),
        )
        publish(NewDocumentsPopupScreenStore.Label.ButtonClicked)
      }
    }
  }
}
