/*
 * Connects the ticket details store to its view in an MVI loop: view events go straight into the
 * store as intents, and each store state is mapped on the default dispatcher into a view model
 * with list items, background colour, toolbar title, loading flag and payment bar. Store labels
 * pass through handleLabel, which either navigates at once through the router or featuresMediator,
 * or pushes dialogs and snackbars onto labelSubject as UiLabels. Dialog UiLabels carry a loader
 * lambda and a request code, so the dialog object is built only when the loader runs. The price
 * and activation dates shown depend on whether the ticket is a privilege ticket.
 */
package ru.renremex.gorodpay.rates.presentation.ticket

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.cards.domain.bankcards.ActivationType
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.coreui.state.toLoading
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.paymentcards.domain.getPaymentName
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetModel
import ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet.PaymentMethodsBottomSheetFragment
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.rates.R
import ru.renremex.gorodpay.rates.domain.ticket.TicketDetailsStore
import ru.renremex.gorodpay.rates.presentation.confirmPurchaseScreen
import ru.renremex.gorodpay.rates.presentation.ticket.view.toInfoItem
import ru.renremex.gorodpay.rates.presentation.ticket.view.toRateActivationDateItem
import javax.inject.Inject

/**
 * The router is qualified for TicketDetailsFragment; store and dispatchers are handed to
 * BaseBinder, and the store is later read through the inherited store property.
 */
class TicketDetailsBinder @Inject internal constructor(
    @FragmentRouter(clazz = TicketDetailsFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: TicketDetailsStore,
    dispatchers: DispatchersProvider
) : BaseBinder<TicketDetailsStore.Intent, TicketDetailsStore.State, TicketDetailsStore.Label,
        TicketDetailsStore.Intent, TicketDetailsView.Model, TicketDetailsView>(
    store = store,
    dispatchers = dispatchers
) {

    /**
     * Carries the view-side labels (dialogs, snackbars) made by handleLabel; navigation labels
     * never go through it.
     */
    internal val labelSubject = UnicastSubject<TicketDetailsView.UiLabel>()

    /**
     * Events are forwarded unchanged because the view and the store share the Intent type.
     */
    override fun intentFlow(view: TicketDetailsView): Flow<TicketDetailsStore.Intent> = view.events

    // Builds the screen model off the main thread
    private val stateToModel: suspend (TicketDetailsStore.State) -> TicketDetailsView.Model = { storeState ->
        withContext(dispatchers.default) {
            // Order matters: an IN_PROGRESS button stays IN_PROGRESS whatever the data. Otherwise
            // a ticket with no price is always buyable. A priced ticket with no paymentData is
            // disabled. For example, price 100 and paymentData null gives NOT_AVAILABLE.
            val actionButtonState: ActionState = when {
                storeState.actionButtonState == ActionState.IN_PROGRESS -> storeState.actionButtonState
                storeState.ticket.price == null -> ActionState.AVAILABLE
                storeState.paymentData == null -> ActionState.NOT_AVAILABLE
                else -> ActionState.AVAILABLE
            }

            // The toolbar falls back to a fixed literal when ticketTypeName is null. The payment
            // type can be chosen once either the ticket price or the privilege price is known.
            TicketDetailsView.Model(
                items = getItems(storeState),
                rootBackground = getRootBackground(storeState),
                ticketName = storeState.ticket.ticketTypeName ?: "Проездной",
                isLoading = storeState.screenState.toLoading(),
                paymentTypeLayoutItem = PaymentTypeLayoutItem(
                    paymentButtonActionState = actionButtonState,
                    paymentButtonText = ResourceString.Res(R.string.common_buy_button),
                    choosePaymentTypeButtonText = getChoosePaymentTypeButtonText(storeState),
                    isChoosePaymentTypeButtonEnabled = storeState.ticket.price != null
                            || storeState.privilegeActivationPrice != null
                )
            )
        }
    }

    /**
     * mapLatest cancels an unfinished model build when a newer state arrives, so only the latest
     * state reaches the view.
     */
    override fun modelFlow(): Flow<TicketDetailsView.Model> = store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<TicketDetailsStore.Label> = store.labels

    /**
     * Back, Logout, help and confirm-purchase labels navigate directly; popups, confirm sheets,
     * snackbars and the card chooser are turned into UiLabels instead.
     */
    override fun handleLabel(label: TicketDetailsStore.Label) {
        when (label) {
            is TicketDetailsStore.Label.Back -> router.exit()
            is TicketDetailsStore.Label.Logout -> featuresMediator.logout(label.phone)
            is TicketDetailsStore.Label.ShowPopup -> showDialog(label.model)
            is TicketDetailsStore.Label.ShowConfirmBottomSheet -> showConfirmBottomDialog(label.model)
            is TicketDetailsStore.Label.ShowTopSnackBar -> showSnackBar(label.title, label.icon)
            is TicketDetailsStore.Label.ShowChoosePaymentCardBottomDialog -> showChoosePaymentCardDialog(
                label.paymentTypes, label.currentPaymentId
            )
            is TicketDetailsStore.Label.OpenHelpScreen -> openHelpScreen()
            is TicketDetailsStore.Label.OpenConfirmPurchase -> featuresMediator.navigateToScreen(
                confirmPurchaseScreen(
                    bankCard = label.bankCard,
                    ordinalTicketId = label.ordinalTicketId,
                    privilegeTicketId = label.privilegeTicketId,
                    ticketName = label.ticketName,
                    ticketDescription = label.ticketDescription,
                    ticketPrice = label.ticketPrice,
                    ticketPeriodType = label.ticketPeriodType,
                    ticketPeriodQnt = label.ticketPeriodQnt,
                    ticketActivationType = label.ticketActivationType,
                    isPrivilegeTicket = label.isPrivilegeTicket,
                    privilegeActivationDate = label.privilegeActivationDate,
                    paymentData = label.paymentData
                )
            )
        }
    }

    private fun showDialog(model: LceStatePopupScreenModel) {
        // A popup model without a request code is sent with -1.
        labelSubject.onNext(
            TicketDetailsView.UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = { featuresMediator.getLceStatePopupScreen(model) }
            )
        )
    }

    private fun showConfirmBottomDialog(model: GpbConfirmBottomSheetModel) {
        // Confirm bottom sheets always use request code -1.
        labelSubject.onNext(
            TicketDetailsView.UiLabel.ShowDialog(
                requestCode = -1,
                dialogProvider = { featuresMediator.getGpbConfirmBottomDialog(model) }
            )
        )
    }

    private fun showSnackBar(@StringRes title: Int, @DrawableRes icon: Int) {
        labelSubject.onNext(
            TicketDetailsView.UiLabel.ShowTopSnackBar(
                title = title,
                icon = icon
            )
        )
    }

    private fun showChoosePaymentCardDialog(
        paymentTypes: List<PaymentType>,
        currentPaymentId: String?
    ) {
        // Request code 1 appears both on the UiLabel and inside the sheet model, so the two must
        // be changed together; the preselected card is currentPaymentId.
        labelSubject.onNext(
            TicketDetailsView.UiLabel.ShowDialog(
                requestCode = 1,
                dialogProvider = {
                    val model = PaymentMethodsBottomSheetModel(
                        requestCode = 1,
                        dataKey = "choose_payment_card_request_key",
                        currentPaymentId = currentPaymentId,
                        availablePaymentTypes = paymentTypes
                    )
                    PaymentMethodsBottomSheetFragment().apply { setArgs(model) }
                }
            )
        )
    }

    /**
     * Help is not a separate screen here; it switches the home screen to its Help page.
     */
    private fun openHelpScreen() = featuresMediator.navigateToHome(HomePage.Help)

    @ColorRes
    private fun getRootBackground(storeState: TicketDetailsStore.State): Int = when {
        // The privilege check comes first, so a privilege ticket with MONTH activation still gets
        // grey. Non-privilege tickets get the primary colour only for DAY, MONTH or YEAR; any
        // other activation type falls through to grey.
        storeState.ticket.isPrivilegeTicket -> R.color.gpb_background_primary_grey
        storeState.ticket.activationType == ActivationType.DAY -> R.color.gpb_background_primary
        storeState.ticket.activationType == ActivationType.MONTH -> R.color.gpb_background_primary
        storeState.ticket.activationType == ActivationType.YEAR -> R.color.gpb_background_primary
        else -> R.color.gpb_background_primary_grey
    }

    /**
     * Always returns the info item first, followed by the activation date item only when one can
     * be built, so the list holds one or two entries.
     */
    private fun getItems(storeState: TicketDetailsStore.State): List<BaseListItem> {
        val items: MutableList<BaseListItem> = ArrayList()

        // Privilege tickets prefer privilegeActivationPrice and fall back to the ticket price. For
        // example, privilege price null with price 100 shows 100. Ordinary tickets always show the
        // ticket price.
        val activationPrice = when {
            storeState.ticket.isPrivilegeTicket -> {
                storeState.privilegeActivationPrice ?: storeState.ticket.price
            }
            else -> storeState.ticket.price
        }

        val infoItem = storeState.ticket.toInfoItem(activationPrice, isDescriptionExpanded = false)
        items.add(infoItem)

        val selectedActivationDateViewState = storeState.activationDateViewState
        // Date choices come from privilegeActivationData for privilege tickets, which may give
        // null. Ordinary tickets take the second element of each ticketsPrepayIdsAndDates pair.
        val rateActivationDateItem = storeState.ticket
            .toRateActivationDateItem(
                selectedActivationDateViewState,
                storeState.selectedActivationDateIndex,
                when {
                    storeState.ticket.isPrivilegeTicket -> {
                        storeState.ticket.privilegeActivationData
                            ?.map { it.activationDate }
                    }
                    else -> {
                        storeState.ticketsPrepayIdsAndDates
                            .map { it.second }
                    }
                }
            )
        // toRateActivationDateItem may return null, and in that case no date row is shown.
        if (rateActivationDateItem != null) {
            items.add(rateActivationDateItem)
        }
        return items
    }

    /**
     * Shows the name of the current payment data, or the default prompt text when none is set.
     */
    private fun getChoosePaymentTypeButtonText(storeState: TicketDetailsStore.State): ResourceString =
        storeState.paymentData?.getPaymentName()
            ?: ResourceString.Res(
                R.string.ticket_details_choose_payment_type_text_default
            )

}
