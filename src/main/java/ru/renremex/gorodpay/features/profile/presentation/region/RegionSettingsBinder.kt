/*
 * Turns store states into screen models and store labels into navigation, logout or popup requests
 * for the region settings screen. Models are built on the default dispatcher. Labels are handled
 * by branching on their type. Dialog requests are pushed into labelSubject, which the fragment
 * observes. Whether a chosen region closes the screen or opens home depends on the store's
 * isPartOfAuthFlow flag.
 */
package ru.renremex.gorodpay.features.profile.presentation.region

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import javax.inject.Inject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.coreui.state.LceState
import ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsStore
import ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsStore.Intent
import ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsStore.Label
import ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsStore.State
import ru.renremex.gorodpay.features.profile.domain.region.dto.Regions
import ru.renremex.gorodpay.features.profile.presentation.region.RegionSettingsView.Model
import ru.renremex.gorodpay.features.profile.presentation.region.view.toRegionItems
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

internal class RegionSettingsBinder @Inject constructor(
  @FragmentRouter(RegionSettingsFragment::class) private val router: AppRouter,
  private val featuresMediator: FeaturesMediator,
  store: RegionSettingsStore,
  dispatchers: DispatchersProvider,
) : BaseBinder<Intent, State, Label, Intent, Model, RegionSettingsView>(store, dispatchers) {

  private var resultListenerHandler: ResultListenerHandler? = null

  /**
   * Dialog requests travel here, apart from the model flow, and the fragment subscribes to it in
   * onViewCreated.
   */
  val labelSubject = UnicastSubject<RegionSettingsView.UiLabel>()

  /**
   * The list is hidden whenever an empty state is set, and back is offered only when the screen is
   * not part of the auth flow.
   */
  private val stateToModel: suspend (State) -> Model = { state ->
    withContext(dispatchers.default) {
      Model(
        regions = state.regions.toRegionItems(),
        isLoading = state.loadingState == LceState.IS_LOADING,
        isEmptyStateInvisible = state.emptyState == null,
        emptyState = state.emptyState,
        isToolbarVisible = !state.isPartOfAuthFlow
      )
    }
  }

  /**
   * mapLatest cancels a mapping still in progress when a newer state arrives, so only the newest
   * state's model reaches the view.
   */
  override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

  override fun labelFlow(): Flow<Label> = store.labels

  override fun intentFlow(view: RegionSettingsView): Flow<Intent> = view.events

  override fun handleLabel(label: Label) {
    when (label) {
      is Label.Back -> router.exit()

      is Label.Logout -> {
        featuresMediator.logout(label.phone)
      }

      is Label.ShowPopup -> {
        showDialog(label.model)
      }

      is Label.RegionChanged -> {
        // The flag is read from the store state current when the label arrives. Outside the auth
        // flow the screen exits and the chosen region is sent as a global result under
        // RESULT_MUNICIPALITY_SELECTED.
        val isPartOfAuthFlow = store.state.isPartOfAuthFlow

        if (!isPartOfAuthFlow) {
          router.exit()
          featuresMediator.sendResultToGlobalRouter(
            key = "RESULT_MUNICIPALITY_SELECTED",
            data = label.region,
          )
        } else if (isPartOfAuthFlow) {
          // Inside the auth flow the app goes home instead. A region for which
          // Regions.isTroikaAllowed holds opens the dashboard on the Troika NFC registration start
          // screen; any other region opens the default dashboard.
          val homePage = if (Regions.isTroikaAllowed(label.region.id)) {
            HomePage.Dashboard(DashboardStartScreen.CommonStartScreen.RegisterTroikaByNfc)
          } else {
            HomePage.Dashboard()
          }
          featuresMediator.navigateToHome(homePage)
        }
      }
    }
  }

  private fun showDialog(model: LceStatePopupScreenModel) {
    // The dialog is not built here: dialogProvider creates it only when the fragment handles the
    // label. A null requestCode becomes -1, which the fragment passes to setTargetFragment.
    labelSubject.onNext(
      RegionSettingsView.UiLabel.ShowDialog(
        requestCode = model.requestCode ?: -1,
        dialogProvider = {
          featuresMediator.getLceStatePopupScreen(model)
        }
      )
    )
  }

  /**
   * Disposes any stored result listener and drops the reference before the base class clears.
   */
  override fun onCleared() {
    resultListenerHandler?.dispose()
    resultListenerHandler = null

    super.onCleared()
  }
}
