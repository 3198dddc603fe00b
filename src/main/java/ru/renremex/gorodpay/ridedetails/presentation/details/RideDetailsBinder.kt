/*
 * Turns ride details store labels into navigation and dialog requests. The SimpleBinder base hands
 * each Label from the store to handleLabel. Some labels act on the router or features mediator at
 * once: exit, logout and opening another screen. Others push a UiLabel.ShowDialog into
 * labelSubject, which the fragment observes to build and show the dialog. The dialog itself is
 * wrapped in a provider lambda, so it is created only when the fragment handles the label. The
 * navigation helpers read card id and masked card from the store's current state.
 */
package ru.renremex.gorodpay.ridedetails.presentation.details

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import javax.inject.Inject
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SupportBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.ridedetails.R
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsStore
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsStore.Intent
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsStore.Label
import ru.renremex.gorodpay.ridedetails.domain.details.RideDetailsStore.State
import ru.renremex.gorodpay.ridedetails.presentation.details.RideDetailsView.UiLabel
import ru.renremex.gorodpay.solvencycheck.domain.SolvencyCheckScreenModel
import ru.renremex.gorodpay.solvencycheck.presentation.solvencyCheckScreen
import ru.renremex.gorodpay.stoplist.domain.StopListScreenModel
import ru.renremex.gorodpay.stoplist.presentation.stopListScreen

/**
 * Takes the router qualified for RideDetailsFragment, the same one the fragment binds into its
 * component.
 */
internal class RideDetailsBinder @Inject constructor(
    @FragmentRouter(RideDetailsFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: RideDetailsStore,
    dispatchers: DispatchersProvider
) : SimpleBinder<Intent, State, Label, RideDetailsView>(store, dispatchers) {
    /**
     * Carries dialog requests to the view: the fragment subscribes in onViewCreated and shows each
     * dialog with its request code.
     */
    val labelSubject = UnicastSubject<UiLabel>()

    override fun handleLabel(label: Label) {
        when (label) {
            is Label.Back -> router.exit()
            is Label.Logout -> featuresMediator.logout(label.phone)
            is Label.ShowPopup -> showDialog(label.model)
            is Label.ShowSupportDialog -> getSupportDialog()
            is Label.OpenCheckSolvencyScreen -> navigateToCheckSolvency()
            is Label.OpenPayDebtScreen -> navigateToPayDebt()
            is Label.ShowHelpBottomSheet -> {
                // A help bottom sheet is shown only when its model carries a request code; with a
                // null requestCode nothing is emitted.
                label.model.requestCode?.let {
                    labelSubject.onNext(UiLabel.ShowDialog(it) {
                        // Runs only when the fragment invokes the provider, not when the label
                        // arrives.
                        featuresMediator.getGpbConfirmBottomDialog(label.model)
                    })
                }
            }

            is Label.OpenReceiptScreen -> navigateToReceiptScreen(
                cardId = label.cardId,
                cardType = label.cardType,
                ticketNumber = label.ticketNumber,
                paymentStatus = label.paymentStatus,
                isQrRideDetails = label.isQrRideDetails
            )
        }
    }

    /**
     * Uses request code -1, which matches neither branch of the fragment's onActivityResult, so
     * this dialog's result leads to no follow-up action.
     */
    private fun getSupportDialog() {
        labelSubject.onNext(
            UiLabel.ShowDialog(
                requestCode = -1,
                dialogProvider = {
                    featuresMediator.getSupportDialog(
                        model = SupportBottomSheetModel(
                            title = R.string.common_support_title
                        )
                    )
                },
            )
        )
    }

    private fun navigateToCheckSolvency() {
        // Without loaded ride info there is no masked card, so the solvency screen is not opened
        // at all.
        val rideInfo = store.state.rideInfo ?: return

        val screen = solvencyCheckScreen(
            SolvencyCheckScreenModel(cardId = store.state.cardId, maskedNumber = rideInfo.maskedCard)
        )

        featuresMediator.navigateToScreen(screen)
    }

    /**
     * Unlike the solvency check, this navigates even when rideInfo is null and passes a null
     * masked card.
     */
    private fun navigateToPayDebt() {
        val state = store.state
        val model = StopListScreenModel(
            cardId = state.cardId,
            maskedNumber = state.rideInfo?.maskedCard
        )

        val screen = stopListScreen(model)

        featuresMediator.navigateToScreen(screen)
    }

    private fun navigateToReceiptScreen(
        cardId: String,
        cardType: String,
        ticketNumber: Long,
        paymentStatus: PaymentStatusFlowType,
        isQrRideDetails: Boolean
    ) {
        // Rate time is shown only for non-QR rides because isShowRateTime is the negation of
        // isQrRideDetails; a QR ride passes false.
        val screen = featuresMediator.getReceiptScreen(
            cardId = cardId,
            cardType = cardType,
            prepaidTicketId = ticketNumber,
            paymentStatus = paymentStatus,
            isInfoMessageVisible = !isQrRideDetails
        )
        featuresMediator.navigateToScreen(screen)
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A popup model without a request code falls back to -1, the same code the support dialog
        // uses.
        labelSubject.onNext(
            UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = {
                    featuresMediator.getLceStatePopupScreen(model)
            }
            )
        )
    }
}
