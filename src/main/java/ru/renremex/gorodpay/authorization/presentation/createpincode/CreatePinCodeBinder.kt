/*
 * Connects the pin code creation store to its view and turns the store's labels into navigation or
 * dialog requests. Model and label flows are bound only between start and stop, so labels are
 * handled only while the view is started. Intents are bound from create to destroy, so user input
 * reaches the store for the whole life of the view. The binder does not show dialogs itself: it
 * pushes a ShowDialog label holding a dialog factory into labelSubject, and the fragment observes
 * it and does the showing.
 */
package ru.renremex.gorodpay.authorization.presentation.createpincode

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.core.binder.BinderLifecycleMode
import com.arkivanov.mvikotlin.extensions.coroutines.bind
import ru.renremex.gorodpay.authorization.domain.createpincode.CreatePinCodeStore
import ru.renremex.gorodpay.authorization.domain.createpincode.dto.CreatePinCodeStartType
import ru.renremex.gorodpay.authorization.presentation.createpincode.CreatePinCodeView.UiLabel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import javax.inject.Inject
import kotlin.coroutines.CoroutineContext

class CreatePinCodeBinder @Inject constructor(
    @FragmentRouter(CreatePinCodeFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: CreatePinCodeStore,
    dispatchers: DispatchersProvider
) : SimpleBinder<CreatePinCodeStore.Intent, CreatePinCodeStore.State, CreatePinCodeStore.Label, CreatePinCodeView>(
    store,
    dispatchers
) {
    companion object {
        /**
         * Request code for the biometry confirm dialog; the fragment matches it in
         * onActivityResult to report whether biometry was enabled.
         */
        const val BIOMETRY_REQUEST_CODE = 1
    }

    /**
     * Channel to the fragment for dialog requests, since dialog fragments need a fragment manager
     * that the binder does not hold.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    override fun bindFlows(view: CreatePinCodeView, context: CoroutineContext) {
        bind(viewLifecycle, BinderLifecycleMode.START_STOP, context) {
            bindTo(modelFlow(), view)
            bindTo(labelFlow(), ::handleCreatePinCodeLabel)
        }
        bind(viewLifecycle, BinderLifecycleMode.CREATE_DESTROY, context) {
            bindTo(intentFlow(view), store)
        }
    }

    private fun handleCreatePinCodeLabel(label: CreatePinCodeStore.Label) {
        // Back, popup and confirm-sheet labels are routed to the helpers below, while the
        // dashboard and region-selection labels navigate directly through the mediator.
        when (label) {
            is CreatePinCodeStore.Label.Back -> clickBack(label.isPinCreated)
            is CreatePinCodeStore.Label.ShowPopup -> showDialog(label.model)
            is CreatePinCodeStore.Label.OpenDashboard -> {
                featuresMediator.navigateToHome()
            }
            is CreatePinCodeStore.Label.OpenSelectRegion -> {
                val screen =
                    featuresMediator.getRegionSelectionScreen(true)
                featuresMediator.navigateToScreen(screen)
            }
            is CreatePinCodeStore.Label.ShowConfirmBottomSheetDialog -> labelSubject.onNext(
                getBiometryDialog(label.model)
            )
        }
    }

    private fun getBiometryDialog(
        model: GpbConfirmBottomSheetModel
    ): UiLabel = UiLabel.ShowDialog(BIOMETRY_REQUEST_CODE) {
        featuresMediator.getGpbConfirmBottomDialog(model)
    }

    private fun clickBack(isPinCreated: Boolean) {
        // Reads the start type from the store's current state at the moment Back arrives.
        // Registration and login unwind with backTo(null); any other start type exits this screen.
        // Only that second path sends "RESULT_CREATE_PIN_SUCCESS" with an empty Any payload, and
        // only when a pin was created.
        val startType = store.state.startType
        if (startType == CreatePinCodeStartType.REGISTRATION || startType == CreatePinCodeStartType.LOGIN) {
            router.backTo(null)
        } else {
            router.exit()
            if (isPinCreated) {
                featuresMediator.sendResultToGlobalRouter(
                    "RESULT_CREATE_PIN_SUCCESS",
                    Any()
                )
            }
        }
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            UiLabel.ShowDialog(model.requestCode ?: -1) {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    }
}
