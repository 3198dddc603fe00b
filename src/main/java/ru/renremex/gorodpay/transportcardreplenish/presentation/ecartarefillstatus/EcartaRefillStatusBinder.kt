/*
 * Connects the refill-status store to its screen: store states are mapped into view models off the
 * main flow, view events go back to the store unchanged as intents, and store labels are turned
 * into navigation, dialogs or results sent to the dashboard. The model is built from which invoice
 * the state holds, and that same choice decides the action button text. Card action and rename
 * sheets are not opened here but pushed through labelSubject, so the view must collect it to see
 * them.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartarefillstatus

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.cards.domain.transportcards.RenameTransportCardModel
import ru.renremex.gorodpay.cards.presentation.recycler.getCardInfoItem
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartarefillstatus.EcartaRefillStatusStore
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartaReplenishScreen
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcWriterScreen
import javax.inject.Inject

class EcartaRefillStatusBinder
    @Inject constructor(
        @FragmentRouter(clazz = EcartaRefillStatusFragment::class)
        private val router: AppRouter,
        private val featuresMediator: FeaturesMediator,
        store: EcartaRefillStatusStore,
        dispatchers: DispatchersProvider,
        private val messageService: MessageService,
    ) : BaseBinder<
        EcartaRefillStatusStore.Intent,
        EcartaRefillStatusStore.State,
        EcartaRefillStatusStore.Label,
        EcartaRefillStatusStore.Intent,
        EcartaRefillStatusView.Model,
        EcartaRefillStatusView,
        >(store, dispatchers) {
        // Dialog requests built in showActionsDialog and showCardRenameDialog; nothing in this
        // class reads it, so the view is the consumer.
        val labelSubject = UnicastSubject<EcartaRefillStatusView.UiLabel>()

        // Runs on dispatchers.default, so building card items and strings stays off the caller's
        // dispatcher.
        private val stateToModel: suspend (EcartaRefillStatusStore.State) -> EcartaRefillStatusView.Model = { state ->
            withContext(dispatchers.default) {
                // The balance is shown as raw formatted text only when present. The reserve amount
                // is dropped when it is zero or when an unwritedInvoice exists, because that
                // invoice's sum is shown instead. For example, a reserve of 0 gives null, and a
                // reserve of 150 with no unwritedInvoice gives 150. The error flag is true only
                // for an invoice that exists and is not writable; a null invoice gives false.
                EcartaRefillStatusView.Model(
                    RefillStatusCardInfo(
                        state.card.getCardInfoItem(
                            state.balance
                                ?.let {
                                    ResourceString.Raw(it.spacedCurrencyValueString)
                                },
                            isBalanceShimmerVisible = false,
                        ),
                        state.balance,
                        state.refillInfo,
                    ),
                    state.unwritedInvoice?.sum,
                    state.reserveAmount?.takeIf { !it.isZero && state.unwritedInvoice == null },
                    state.unwritedInvoice?.isWritable == false,
                    createActionButtonText(state),
                )
            }
        }

        // With mapLatest, a newer state cancels a mapping still running for an older one, so a
        // slow conversion never delivers a stale model after a fresh one.
        override fun modelFlow(): Flow<EcartaRefillStatusView.Model> =
            store.states.mapLatest(stateToModel)

        override fun labelFlow(): Flow<EcartaRefillStatusStore.Label> = store.labels

        override fun intentFlow(view: EcartaRefillStatusView): Flow<EcartaRefillStatusStore.Intent> =
            view.events

        // The cases are checked in priority order. A non-writable unwritedInvoice asks for
        // support. Any other unwritedInvoice, or failing that a reservedInvoice, offers writing.
        // Only a state with neither invoice gets the plain next button. The first check uses ==
        // false, so a null invoice falls through to the later cases.
        private fun createActionButtonText(state: EcartaRefillStatusStore.State): ResourceString.Res {
            return ResourceString.Res(
                when {
                    state.unwritedInvoice?.isWritable == false -> {
                        R.string.common_write_to_support_button
                    }

                    state.unwritedInvoice != null -> {
                        R.string.ecarta_refill_status_action_write
                    }

                    state.reservedInvoice != null -> {
                        R.string.ecarta_refill_status_action_write
                    }

                    else -> {
                        R.string.common_next_button
                    }
                },
            )
        }

        // Every store label ends here. Navigation goes through featuresMediator, except Back,
        // which only exits this fragment's router.
        override fun handleLabel(label: EcartaRefillStatusStore.Label) {
            when (label) {
                is EcartaRefillStatusStore.Label.Back -> {
                    router.exit()
                }
                is EcartaRefillStatusStore.Label.ShowDialog -> {
                    messageService.showDialog(label.model)
                }
                is EcartaRefillStatusStore.Label.OpenHelp -> {
                    openHelpScreen()
                }
                is EcartaRefillStatusStore.Label.OpenEcartaReplenishScreen -> {
                    openEcartaReplenishScreen(label)
                }
                is EcartaRefillStatusStore.Label.OpenEcartaNfcWriter -> {
                    openEcartaNfcWriter(label)
                }
                is EcartaRefillStatusStore.Label.OpenCardInfoScreen -> {
                    navigateToCardInfo()
                }
                is EcartaRefillStatusStore.Label.ShowCardActionsDialog -> {
                    showActionsDialog(label.model)
                }

                is EcartaRefillStatusStore.Label.ShowCardRenameBottomSheet -> {
                    showCardRenameDialog(label.model)
                }

                is EcartaRefillStatusStore.Label.RenameCard -> {
                    // The rename and delete cases return to the dashboard first and then post a
                    // keyed result. The card is changed by whatever listens for that key, not by
                    // this screen.
                    featuresMediator.backToDashboard()
                    featuresMediator.sendResultToGlobalRouter(
                        "RESULT_RENAME_TRANSPORT_CARD",
                        RenameTransportCardModel(label.card, label.newName),
                    )
                }

                is EcartaRefillStatusStore.Label.DeleteCard -> {
                    featuresMediator.backToDashboard()
                    featuresMediator.sendResultToGlobalRouter("RESULT_DELETE_TRANSPORT_CARD", label.card)
                }
            }
        }

        private fun showActionsDialog(model: ActionBottomSheetModel) {
            // The sheet is built inside the lambda, so featuresMediator creates it only when the
            // view runs it. The first argument is Int.MAX_VALUE here and one less for the rename
            // sheet, so the two requests carry different values.
            labelSubject.onNext(
                EcartaRefillStatusView.UiLabel.ShowDialog(
                    Int.MAX_VALUE,
                    { featuresMediator.getActionBottomDialog(model) },
                ),
            )
        }

        private fun showCardRenameDialog(model: TextInputBottomSheetModel) {
            labelSubject.onNext(
                EcartaRefillStatusView.UiLabel.ShowDialog(
                    Int.MAX_VALUE - 1,
                    { featuresMediator.getTextInputBottomDialog(model) },
                ),
            )
        }

        private fun navigateToCardInfo() {
            // The card comes from the store's current state at the moment the label is handled,
            // not from the label itself.
            featuresMediator.navigateToScreen(
                featuresMediator.getInfoScreen(InfoScreenType.TRANSPORT_CARD, store.state.card),
            )
        }

        // Help is opened as a home page tab rather than pushed as a separate screen.
        private fun openHelpScreen() = featuresMediator.navigateToHome(HomePage.Help)

        private fun openEcartaReplenishScreen(label: EcartaRefillStatusStore.Label.OpenEcartaReplenishScreen) {
            featuresMediator.navigateToScreen(
                ecartaReplenishScreen(
                    transportCard = label.card,
                    transportCardBalance = label.balance,
                    availableTariffs = label.availableTariffs,
                    currentTariffs = label.currentTariffs,
                ),
            )
        }

        // The invoice id from the label becomes the default reservation, and the transport card is
        // taken from the result model. isWriteOnly is always false from this screen.
        private fun openEcartaNfcWriter(label: EcartaRefillStatusStore.Label.OpenEcartaNfcWriter) {
            featuresMediator.navigateToScreen(
                nfcWriterScreen(
                    card = label.resultModel.transportCard,
                    resultModel = label.resultModel,
                    invoiceId = label.invoiceId,
                    isRefilled = false,
                ),
            )
        }
    }
