/*
 * Turns PaymentMethodsStore states into view models and routes the store's labels to navigation,
 * dialogs or view-side UI labels. modelFlow converts each state into a PaymentMethodsView.Model on
 * the default dispatcher, building the list items and subscription texts along the way, while
 * intentFlow passes view events to the store as intents. handleLabel either acts at once through
 * the router, FeaturesMediator or MessageService, or pushes a UiLabel into labelSubject for the
 * view to carry out. The only mutable state is the create-subscription result listener, which
 * showInfoScreen registers and onCleared disposes.
 */
package ru.renremex.gorodpay.paymentcards.presentation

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
import ru.renremex.gorodpay.cards.domain.bankcards.toCardIcon
import ru.renremex.gorodpay.cards.presentation.recycler.CardAppearance
import ru.renremex.gorodpay.cards.presentation.recycler.CardInfoItem
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmPositiveButtonStyle
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.infomodel.InfoScreenType
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.state.toLoadingRefreshPair
import ru.renremex.gorodpay.coreui.utils.stringutils.toMaskedPanGpb
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.paymentcards.R
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethod
import ru.renremex.gorodpay.paymentcards.domain.PaymentMethodsStore
import ru.renremex.gorodpay.paymentcards.presentation.recycler.PaymentMethodItem

class PaymentMethodsBinder @Inject constructor(
    @FragmentRouter(PaymentMethodsFragment::class) private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    private val messageService: MessageService,
    store: PaymentMethodsStore,
    dispatchers: DispatchersProvider,
) : BaseBinder<PaymentMethodsStore.Intent, PaymentMethodsStore.State, PaymentMethodsStore.Label, PaymentMethodsStore.Intent, PaymentMethodsView.Model, PaymentMethodsView>(
    store,
    dispatchers
) {

    /**
     * Assigned each time showInfoScreen runs and kept so that onCleared can dispose the global
     * result listener.
     */
    private var createSubscriptionResultListenerHandler: ResultListenerHandler? = null

    /**
     * Carries the dialog and navigation requests the view has to perform itself; within this
     * class, handleLabel and the dialog helpers are the only code that pushes into it.
     */
    val labelSubject = UnicastSubject<PaymentMethodsView.UiLabel>()

    /**
     * Builds the whole model from one state away from the main thread. The loading and refresh
     * flags come from screenState as a destructured pair, and the list and subscription texts come
     * from the extension helpers below.
     */
    private val stateToModel: suspend (PaymentMethodsStore.State) -> PaymentMethodsView.Model = { state ->
        withContext(dispatchers.default) {
            val (isLoading, isRefresh) = state.screenState.toLoadingRefreshPair()
            PaymentMethodsView.Model(
                isLoading = isLoading,
                isRefreshing = isRefresh,
                emptyStatePlaceholder = state.errorState,
                methods = state.toListItems(),
                isSubscriptionButtonVisible = state.isSubscriptionVisible,
                subscriptionTitle = state.getSubscriptionTitle(),
                subscriptionSubtitle = state.getSubscriptionSubtitle()
            )
        }
    }

    /**
     * mapLatest cancels a conversion that is still running when a newer state arrives, so only the
     * most recent state reaches the view.
     */
    override fun modelFlow(): Flow<PaymentMethodsView.Model> = store.states
        .mapLatest(stateToModel)

    override fun labelFlow(): Flow<PaymentMethodsStore.Label> = store.labels

    /**
     * View events go to the store as intents without any mapping.
     */
    override fun intentFlow(view: PaymentMethodsView): Flow<PaymentMethodsStore.Intent> = view.events

    /**
     * Keeps the store's order of payment methods and always appends one fixed entry last, so an
     * empty paymentMethods list still yields a single item.
     */
    private fun PaymentMethodsStore.State.toListItems(): List<PaymentMethodItem> {
        val items = mutableListOf<PaymentMethodItem>()
        // A card shows its masked PAN, or an empty string when maskedPan is null, with an icon
        // derived from cardType. An SbpSubscription shows a logo loaded from logoUrl and a fixed
        // description.
        paymentMethods.map { method ->
            when (method) {
                is PaymentMethod.PaymentCard -> PaymentMethodItem(
                    id = method.id,
                    cardInfo = CardInfoItem(
                        name = ResourceString.Raw(method.name),
                        nameStyle = R.style.RobotoRegular_16,
                        appearance = CardAppearance(
                            number = method.maskedPan?.toMaskedPanGpb().orEmpty(),
                            image = ImageSource.Resource(method.cardType.toCardIcon(false, false)),
                        )
                    )
                )

                is PaymentMethod.SbpSubscription -> PaymentMethodItem(
                    id = method.id,
                    cardInfo = CardInfoItem(
                        name = ResourceString.Raw(method.name),
                        nameStyle = R.style.RobotoRegular_16,
                        appearance = CardAppearance(
                            image = ImageSource.Url(method.logoUrl)
                        ),
                        description = ResourceString.Res(R.string.sbp_subscription_description),
                    ),
                )
            }
        }.also { methods -> items.addAll(methods) }

        // The fixed entry has a constant id and is the only item here built with canRemove =
        // false.
        val gazpromPay = PaymentMethodItem(
            id = "gpb_payment_id",
            cardInfo = CardInfoItem(
                name = ResourceString.Res(R.string.payment_type_gazprom_pay_name),
                nameStyle = R.style.RobotoRegular_16,
                appearance = CardAppearance(
                    image = ImageSource.Resource(R.drawable.ic_gazprom_pay)
                )
            ),
            isDeleteIconVisible = false
        )
        items.add(gazpromPay)

        return items
    }

    /**
     * Picks the _new text when at least one SbpSubscription exists. For example, one card plus one
     * subscription gives the _new title, while two cards and no subscription give the _default
     * title.
     */
    private fun PaymentMethodsStore.State.getSubscriptionTitle(): ResourceString.Res {
        val sbpSubscriptions = paymentMethods.filterIsInstance<PaymentMethod.SbpSubscription>()
        return if (sbpSubscriptions.isNotEmpty()) {
            ResourceString.Res(R.string.payment_methods_sbp_subscription_title_new)
        } else {
            ResourceString.Res(R.string.payment_methods_sbp_subscription_title_default)
        }
    }

    /**
     * Uses the same test as getSubscriptionTitle, so the title and subtitle always come from the
     * same variant.
     */
    private fun PaymentMethodsStore.State.getSubscriptionSubtitle(): ResourceString.Res {
        val sbpSubscriptions = paymentMethods.filterIsInstance<PaymentMethod.SbpSubscription>()
        return if (sbpSubscriptions.isNotEmpty()) {
            ResourceString.Res(R.string.payment_methods_sbp_subscription_subtitle_new)
        } else {
            ResourceString.Res(R.string.payment_methods_sbp_subscription_subtitle_default)
        }
    }

    /**
     * Back, Logout and ShowDialog are handled directly here. The remaining labels, such as popups,
     * bottom sheets, the delete snackbar and OpenGazpromPay, become UiLabels or screen navigation.
     */
    override fun handleLabel(label: PaymentMethodsStore.Label) {
        when (label) {
            is PaymentMethodsStore.Label.Back -> router.exit()
            is PaymentMethodsStore.Label.Logout -> featuresMediator.logout(label.phone)
            is PaymentMethodsStore.Label.ShowDialog -> messageService.showDialog(label.model)
            is PaymentMethodsStore.Label.ShowPopup -> showDialog(label.model)
            is PaymentMethodsStore.Label.ShowSbpSubscriptionPopup -> labelSubject.onNext(
                PaymentMethodsView.UiLabel.ShowDialog(
                    requestCode = -1,
                    dialogProvider = { featuresMediator.getAdvertisementPopupScreen(label.model) }
                )
            )
            is PaymentMethodsStore.Label.ShowDeleteSnackBar -> labelSubject.onNext(PaymentMethodsView.UiLabel.ShowDeleteSnackBar)
            is PaymentMethodsStore.Label.ShowCreateSubscriptionDialog -> showCreateSubscriptionDialog()
            is PaymentMethodsStore.Label.OpenPaymentMethodInfo -> showInfoScreen()
            is PaymentMethodsStore.Label.OpenGazpromPay -> labelSubject.onNext(PaymentMethodsView.UiLabel.OpenGazpromPay)
            is PaymentMethodsStore.Label.OpenChooseBankBottomSheet -> openChooseBankBottomSheet(label.qrcPayload)
        }
    }

    /**
     * The model's requestCode 1 matches the ShowDialog requestCode. Because the screen is passed
     * as a lambda, the bottom sheet is built only when that lambda is invoked.
     */
    private fun showCreateSubscriptionDialog() {
        val model = GpbConfirmBottomSheetModel(
            requestCode = 1,
            title = ResourceString.Res(R.string.payment_methods_create_sbp_subscription_bottom_sheet_title),
            subtitle = ResourceString.Res(R.string.payment_methods_create_sbp_subscription_bottom_sheet_subtitle),
            positiveButtonStyle = GpbConfirmPositiveButtonStyle.GPB_SBP,
            positiveButtonText = ResourceString.Res(R.string.payment_methods_create_sbp_subscription_bottom_sheet_positive_button)
        )
        labelSubject.onNext(
            PaymentMethodsView.UiLabel.ShowDialog(
                requestCode = 1,
                dialogProvider = { featuresMediator.getGpbConfirmBottomDialog(model) }
            )
        )
    }

    private fun showInfoScreen() {
        // The listener is registered before navigating, so a result posted under
        // RESULT_CREATE_SUBSCRIPTION reaches the store as OnCreateSubscriptionResult.
        createSubscriptionResultListenerHandler = featuresMediator.setResultGlobalRouterListener(
            key = "RESULT_CREATE_SUBSCRIPTION"
        ) {
            store.accept(PaymentMethodsStore.Intent.OnCreateSubscriptionResult)
        }
        featuresMediator.navigateToScreen(featuresMediator.getInfoScreen(InfoScreenType.PAYMENT_TYPES))
    }

    /**
     * The value 2 serves both as the dialog's requestCode and as the first argument of
     * getBankListBottomDialog. qrcPayload is passed through unchanged.
     */
    private fun openChooseBankBottomSheet(qrcPayload: String) {
        labelSubject.onNext(
            PaymentMethodsView.UiLabel.ShowDialog(
                requestCode = 2,
                dialogProvider = {
                    featuresMediator.getBankListBottomDialog(
                        2,
                        qrcPayload,
                        title = ResourceString.Res(R.string.payment_methods_choose_bank_bottom_sheet_title)
                    )
                }
            )
        )
    }

    /**
     * A model with a null requestCode is shown with -1, the same code the subscription
     * advertisement popup uses.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        labelSubject.onNext(
            PaymentMethodsView.UiLabel.ShowDialog(
                requestCode = model.requestCode ?: -1,
                dialogProvider = { featuresMediator.getLceStatePopupScreen(model) }
            )
        )
    }

    /**
     * Disposes the result listener before the base cleanup, so a late result no longer sends
     * intents to the store. Setting the field to null prevents the same handler from being
     * disposed twice.
     */
    override fun onCleared() {
        createSubscriptionResultListenerHandler?.dispose()
        createSubscriptionResultListenerHandler = null
        super.onCleared()
    }
}
