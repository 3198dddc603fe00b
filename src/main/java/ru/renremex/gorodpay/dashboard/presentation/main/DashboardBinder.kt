/*
 * Turns dashboard store states into the screen's view model and turns store labels into
 * navigation, dialogs and one-shot UI labels. States pass through modelFlow into stateToModel,
 * which builds the card, banner, train-ticket and QR-ticket list items on the default dispatcher;
 * a newer state cancels an unfinished mapping. Labels reach handleLabel, which either asks
 * FeaturesMediator to open a screen or pushes a UiLabel into labelSubject for the view to act on.
 * Before opening a screen that reports back, the binder registers global router result listeners
 * whose callbacks send intents back into the store. The listener handles are kept in fields and
 * disposed in onCleared.
 */
package ru.renremex.gorodpay.dashboard.presentation.main

import android.content.Context

import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler

import dagger.hilt.android.qualifiers.ApplicationContext

import javax.inject.Inject

import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest

import ru.renremex.gorodpay.cards.domain.BankCard
import ru.renremex.gorodpay.cards.domain.Card
import ru.renremex.gorodpay.cards.domain.CardType
import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.cards.domain.transportcards.RenameTransportCardModel
import ru.renremex.gorodpay.cards.domain.transportcards.ReplenishResultModel
import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.cards.domain.transportcards.UnwrittenPayment
import ru.renremex.gorodpay.cards.presentation.recycler.toDashboardItemList
import ru.renremex.gorodpay.core.data.api.dashboard.BankProvider
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.AdvertisementPopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isTroikaTransportCard
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceColor
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.message.MessageService
import ru.renremex.gorodpay.coreui.state.toLoadingRefreshPair
import ru.renremex.gorodpay.coreui.view.banner.DrumBannerState
import ru.renremex.gorodpay.coreui.view.banner.DrumItem
import ru.renremex.gorodpay.coreui.view.ticketitem.toDashboardTrainTicketItem
import ru.renremex.gorodpay.coreui.view.ticketitem.toQrCodeTicketItem
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardDetailsScreenModel
import ru.renremex.gorodpay.dashboard.domain.bankcarddetails.BankCardStartScreen
import ru.renremex.gorodpay.dashboard.domain.main.DashboardStore
import ru.renremex.gorodpay.dashboard.domain.transportcarddetails.TransportCardDetailsScreenModel
import ru.renremex.gorodpay.dashboard.presentation.bankcarddetails.bankCardDetailsScreen
import ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.ChangingCardsOrderScreenModel
import ru.renremex.gorodpay.dashboard.presentation.changingcardsorder.changingCardsOrderScreen
import ru.renremex.gorodpay.dashboard.presentation.chooseCardTypeScreen
import ru.renremex.gorodpay.dashboard.presentation.main.DashboardView.Model
import ru.renremex.gorodpay.dashboard.presentation.main.DashboardView.UiLabel
import ru.renremex.gorodpay.dashboard.presentation.partnershipScreen
import ru.renremex.gorodpay.dashboard.presentation.toStoryPreviewItem
import ru.renremex.gorodpay.dashboard.presentation.transportcarddetails.transportCardDetailsScreen
import ru.renremex.gorodpay.dashboard.presentation.view.items.AddCardBannerItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.DashboardChangeCardOrderItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.DashboardTicketButtonItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.DashboardTicketButtonType
import ru.renremex.gorodpay.dashboard.presentation.view.items.SubscriptionBannerItem
import ru.renremex.gorodpay.dashboard.presentation.view.items.toSummaryModel
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitySetting
import ru.renremex.gorodpay.municipalitiessettings.domain.QrProvider
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.qrcodeticket.domain.dto.QrCodeTransactionId
import ru.renremex.gorodpay.qrcodeticket.domain.dto.TidInfo
import ru.renremex.gorodpay.trainticket.domain.dto.TicketDetailsParams
import ru.renremex.gorodpay.trainticket.domain.dto.toSingleTickets
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetScreenModel

/**
 * Connects DashboardStore to DashboardView through BaseBinder. The view's events are already store
 * intents, so the intent type fills both the store-intent and view-event slots among the type
 * parameters.
 */
internal class DashboardBinder @Inject constructor(
    private val featuresMediator: FeaturesMediator,
    private val messageService: MessageService,
    @ApplicationContext private val appContext: Context,
    store: DashboardStore,
    dispatchers: DispatchersProvider
) : BaseBinder<
        DashboardStore.Intent,
        DashboardStore.State,
        DashboardStore.Label,
        DashboardStore.Intent,
        Model, DashboardView
        >(store, dispatchers) {

    // Queue of view-only labels: dialogs, deeplinks, permission checks, image preloads and
    // installer intents. It is public so the view can subscribe, and the label handlers below push
    // into it only through onNext.
    val labelSubject = DashboardUnicastSubject<UiLabel>()
    // Each handle belongs to one global router result key. It is set when the screen that reports
    // under that key is opened, and disposed and nulled in onCleared. Registering the same key
    // again overwrites the field with the new handle.
    private var addBankCardResultListenerHandler: ResultListenerHandler? = null
    private var addBankCardWebViewResultListenerHandler: ResultListenerHandler? = null
    private var addTransportCardResultListenerHandler: ResultListenerHandler? = null
    private var addLocalCardResultListenerHandler: ResultListenerHandler? = null
    private var selectRegionResultListenerHandler: ResultListenerHandler? = null
    private var deleteCardSuccessResultListenerHandler: ResultListenerHandler? = null
    private var renameCardSuccessResultListenerHandler: ResultListenerHandler? = null
    private var deleteCardResultListenerHandler: ResultListenerHandler? = null
    private var renameCardResultListenerHandler: ResultListenerHandler? = null
    private var bankCardTicketBuyResultListenerHandler: ResultListenerHandler? = null
    private var notifcationsUpdatedResultListenerHandler: ResultListenerHandler? = null
    private var cardOrderChangedResultListenerHandler: ResultListenerHandler? = null
    private var storiesPreviewClosedResultListenerHandler: ResultListenerHandler? = null
    private var bankCardSuccessDebtPaymentResultListenerHandler: ResultListenerHandler? = null
    private var transportCardReplenishResultListenerHandler: ResultListenerHandler? = null
    private var transportCardRecordedPaymentResultListenerHandler: ResultListenerHandler? = null
    private var transportCardUnrecordedPaymentResultListenerHandler: ResultListenerHandler? = null
    private var startPageResultListenerHandler: ResultListenerHandler? = null
    private var buyQrTicketResultListenerHandler: ResultListenerHandler? = null
    private var buyNspkQrTicketResultListenerHandler: ResultListenerHandler? = null

    // Builds the view model on the default dispatcher
    private val stateToModel: suspend (DashboardStore.State) -> Model = { state ->
        withContext(dispatchers.default) {
            // Splits the screen state into a loading flag and a refreshing flag; loading feeds
            // isEmptyState and refreshing feeds isRefreshing.
            val (isLoading, isRefreshing) = state.screenState.toLoadingRefreshPair()
            // The items are built once and used three ways: as the list content, for isEmptyState
            // and for isSummaryExist. While cards is still null the list is empty, so isEmptyState
            // is true exactly when loading is also true.
            val contentItems = state.toContentItems()
            // The error state needs no emptyState and finished loading. The summary needs a
            // mappable summary and non-empty content. The bottom banner list needs an existing
            // subscription and a loaded card list. The train and QR sections need settings whose
            // enabled flag is true, so a null setting hides them.
            Model(
                isLoading = isLoading && contentItems.isEmpty(),
                isSwipeToRefreshEnable = state.emptyState == null && !isLoading,
                isRefreshing = isRefreshing,
                isCardsLoading = state.isCardsLoading,
                emptyState = state.emptyState,
                contentItems = contentItems,
                scrollToEndOfCards = state.scrollToEndOfCards,
                regionName = state.municipalitySettings?.name,
                unreadNotificationsCount = state.unreadNotificationsCount,
                storiesPreviewItems = state.stories.map { it.toStoryPreviewItem() },
                isStoryPreviewRecyclerVisible = state.stories.isNotEmpty(),
                storiesEmptyState = state.storiesEmptyState,
                summary = state.summary?.toSummaryModel(),
                isSummaryVisible = state.summary?.toSummaryModel() != null &&
                        contentItems.isNotEmpty(),
                drumBannerState = getDrumBannerState(),
                isSubscriptionBannerVisible = state.isSubscriptionExist &&
                        state.cards != null,
                subscriptionBannerItem = subscriptionBannerItem(state.isSubscriptionInProgress),
                isTrainTicketInfoViewVisible = state.municipalityRzdSettings?.enabled == true,
                trainTicketInfo = state.toTrainTicketsInfoContent(),
                trainTicketInfoTitle = ResourceString.Res(R.string.train_ticket_title),
                isQrCodeTicketInfoViewVisible = state.municipalityQrCodeSettings?.enabled == true,
                qrCodeTicketInfo = state.toQrCodeTicketsInfoContent(),
                qrCodeTicketInfoTitle = ResourceString.Res(R.string.qr_code_title)
            )
        }
    }

    // mapLatest cancels a model build that is still running when a new state arrives. Only the
    // latest state's model reaches the view, even if building items on the default dispatcher is
    // slow.
    override fun modelFlow(): Flow<Model> = store.states.mapLatest(stateToModel)

    // Store labels are exposed unchanged; handleLabel is where each label becomes an action.
    override fun labelFlow(): Flow<DashboardStore.Label> = store.labels

    // View events are passed to the store as intents with no mapping.
    override fun intentFlow(view: DashboardView): Flow<DashboardStore.Intent> = view.events

    // Builds a fixed drum banner from resources only. It reads no state, so every model gets an
    // equal value. The third item shows a card icon instead of text and uses a different color
    // from the other four.
    private fun getDrumBannerState() =
        DrumBannerState(
            titleText = ResourceString.Res(R.string.drum_banner_title),
            titleColor = ResourceColor.Res(R.color.gpb_text_static_white),
            subtitleText = ResourceString.Res(R.string.drum_banner_subtitle),
            subtitleColor = ResourceColor.Res(R.color.gpb_text_static_white),
            drumItems = listOf(
                DrumItem(
                    backgroundColor = ResourceColor.Res(R.color.gpb_background_drum),
                    text = ResourceString.Res(R.string.drum_banner_item_pharmacies)
                ),
                DrumItem(
                    backgroundColor = ResourceColor.Res(R.color.gpb_background_drum),
                    text = ResourceString.Res(R.string.drum_banner_item_marketplaces)
                ),
                DrumItem(
                    backgroundColor = ResourceColor.Res(R.color.gpb_background_primary),
                    image = R.drawable.ic_card_mir
                ),
                DrumItem(
                    backgroundColor = ResourceColor.Res(R.color.gpb_background_drum),
                    text = ResourceString.Res(R.string.drum_banner_item_trips)
                ),
                DrumItem(
                    backgroundColor = ResourceColor.Res(R.color.gpb_background_drum),
                    text = ResourceString.Res(R.string.drum_banner_item_supermarkets)
                )
            )
        )

    // Rebuilt for every state, so the banner item always carries the current
    // subscription-in-progress flag.
    private fun subscriptionBannerItem(isSubscriptionInProgress: Boolean) =
        SubscriptionBannerItem(isSubscriptionInProgress)

    // Routes each store label to one action: a direct FeaturesMediator call, a MessageService
    // dialog, or a UiLabel pushed into labelSubject. Label types not listed here fall into the
    // else branch and are ignored.
    override fun handleLabel(label: DashboardStore.Label) {
        when (label) {
            is DashboardStore.Label.Logout -> featuresMediator.logout(label.phone)
            is DashboardStore.Label.ShowDialog -> messageService.showDialog(label.model)
            is DashboardStore.Label.ShowPopup -> {
                // LCE popups go to the view through labelSubject as a ShowDialog, while ShowDialog
                // store labels go straight to MessageService.
                showDialog(label.model)
            }

            is DashboardStore.Label.ShowAdvertisementPopup -> {
                // Forwarded only when the popup model carries a request code; see
                // showAdvertisementPopup.
                showAdvertisementPopup(label.model)
            }

            is DashboardStore.Label.CheckNotificationPermission -> {
                // The binder does not check permissions itself; the view receives a
                // CheckNotificationPermission label.
                checkNotificationPermission()
            }

            is DashboardStore.Label.PreloadStoriesImages -> preloadImage(label.imagesUrl)
            is DashboardStore.Label.OpenHyperLink -> openHyperLink(label.link)
            is DashboardStore.Label.OpenAppByLink -> openAppByLink(label.url)
            is DashboardStore.Label.OpenInstallerStore -> openInstallerStore(label.intent)
            is DashboardStore.Label.OpenPromoWebView -> openPromoWebView(label.url)
            is DashboardStore.Label.OpenNotifications -> navigateToNotifications()
            is DashboardStore.Label.OpenRegionSelection -> navigateToRegionSelectionScreen()
            is DashboardStore.Label.OpenStories -> {
                // Stories open at the tapped index with the given autoplay flag. Closing them
                // reports back through the stories-closed listener.
                navigateToStoriesPreview(
                    label.stories,
                    label.index,
                    label.isAutoPlayStory
                )
            }

            is DashboardStore.Label.OpenSubscriptionPartnership -> navigateToPartnershipScreen(label.token)
            is DashboardStore.Label.OpenChangeCardsOrderScreen ->
                navigateToChangeCardsOrderScreen(label.cards, label.virtualCardReference)

            is DashboardStore.Label.OpenChooseCardTypeScreen ->
                navigateToChooseCardTypeScreen(label.municipalityId)

            is DashboardStore.Label.OpenMapScreen -> {
                navigateToMapScreen()
            }

            is DashboardStore.Label.OpenTrainTicketScreen -> navigateToTrainTicketScreen()

            is DashboardStore.Label.OpenTicketDetails -> {
                navigateToTicketDetailsScreen(label.params)
            }

            is DashboardStore.Label.OpenQrCodeScannerScreen -> {
                // Manual input is enabled per label, and the provider decides which scanner screen
                // FeaturesMediator returns.
                navigateToQrCodeScanner(label.isManualInputEnabled, label.qrProvider)
            }
            is DashboardStore.Label.OpenQrCodeTicketHistoryScreen -> {
                navigateToQrCodeTicketHistory(label.cardId, label.qrProvider)
            }
            is DashboardStore.Label.OpenQrcodeTicketDetails -> {
                // Opens the details of one QR ticket, identified by its transaction id.
                navigateToQrCodeTicketDetails(label.id)
            }

            is DashboardStore.Label.OpenQrCodeBuyTicket -> {
                // The terminal info from the label goes unchanged to the buy screen, which reports
                // a purchase under the regular QR result key.
                navigateToQrCodeBuyTicket(label.tidInfo)
            }

            is DashboardStore.Label.OpenTransportCardAddByManual ->
                navigateToAddTransportCardByManual(label.type)

            is DashboardStore.Label.OpenTransportCardAddByNfc ->
                navigateToAddTransportCardByNfc(label.type)

            is DashboardStore.Label.OpenTransportCardAddFlow ->
                navigateToAddTransportCardFlow(label.type, label.registrationFlowTypes)

            is DashboardStore.Label.OpenTransportCardDetailsScreen ->
                navigateToTransportCardDetailsScreen(label.card)

            is DashboardStore.Label.OpenNfcWriterScreen -> navigateToNfcWriterScreen(label.invoiceData)

            is DashboardStore.Label.OpenTroikaReplenishFlow ->
                navigateToTroikaReplenishFlow(label.card)

            is DashboardStore.Label.OpenEcartaReplenishFlow ->
                navigateToEcartaReplenishFlow(label.card)

            is DashboardStore.Label.OpenUnifiedReplenishFlow -> navigateToUnifiedReplenishFlow(
                label.card,
                label.tariffs
            )

            is DashboardStore.Label.ShowBankCardAddDialog -> showBankCardAddDialog()
            is DashboardStore.Label.OpenBankCardAddScreen -> navigateToAddBankCardScreen(label.url)
            is DashboardStore.Label.OpenBankCardDetailsScreen -> navigateToBankCardDetailsScreen(
                label.bankCard, label.startScreen
            )

            is DashboardStore.Label.OpenVirtualCardDetailsScreen -> navigateToVirtualCardInfoScreen(
                label.url
            )

            else -> Unit
        }
    }

    // With a null requestCode nothing is shown. The fragment is passed as a lambda, so it is
    // created only when the view handles the label, not when the label is built.
    private fun showAdvertisementPopup(model: AdvertisementPopupScreenModel) {
        model.requestCode?.let { requestCode ->
            labelSubject.onNext(
                UiLabel.ShowDialog(
                    requestCode = requestCode,
                    dialogProvider = {
                        featuresMediator.getAdvertisementPopupScreen(model)
                    }
                )
            )
        }
    }

    // The same request code, 1, is set on the label and inside the confirm sheet model, so the
    // sheet's answer can be matched to this dialog.
    private fun showBankCardAddDialog() {
        val label = UiLabel.ShowDialog(
            requestCode = 1,
            dialogProvider = {
                featuresMediator.getGpbConfirmBottomDialog(
                    GpbConfirmBottomSheetModel(
                        requestCode = 1,
                        title = ResourceString.Res(R.string.bank_card_add_dialog_title),
                        subtitle = ResourceString.Res(R.string.bank_card_add_dialog_subtitle),
                        positiveButtonText = ResourceString.Res(R.string.common_continue_button)
                    )
                )
            }
        )
        labelSubject.onNext(label)
    }

    private fun checkNotificationPermission() {
        labelSubject.onNext(UiLabel.CheckNotificationPermission)
    }

    // The list may hold null entries; it reaches the view unchanged for preloading.
    private fun preloadImage(imagesUrl: List<String>) {
        labelSubject.onNext(UiLabel.PreloadImages(imagesUrl))
    }


    // Hyperlinks, promo URLs, virtual card info and bank card binding all open the same web action
    // screen. Only bank card binding registers result listeners first.
    private fun openHyperLink(link: String) {
        featuresMediator.navigateToScreen(featuresMediator.getWebActionScreen(link))
    }

    // App links are not opened here. The view receives them as a DispatchDeeplink label.
    private fun openAppByLink(url: String) {
        labelSubject.onNext(UiLabel.DispatchDeeplink(url))
    }

    // The prepared Android Intent is passed to the view unchanged inside a UiLabel.
    private fun openInstallerStore(intent: android.content.Intent) {
        labelSubject.onNext(UiLabel.OpenInstallerStore(intent))
    }

    private fun openPromoWebView(url: String) {
        featuresMediator.navigateToScreen(featuresMediator.getWebActionScreen(url))
    }

    // The listener is registered before navigating, so a result sent by the notifications screen
    // has a receiver. Any result, whatever its payload, sends OnNotificationsUpdated.
    private fun navigateToNotifications() {
        notifcationsUpdatedResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_NOTIFICATIONS_UPDATED") {
                store.accept(DashboardStore.Intent.OnNotificationsUpdated)
            }
        featuresMediator.navigateToScreen(featuresMediator.getNotificationsScreen())
    }

    // The region selection factory is called with false. Any RESULT_MUNICIPALITY_SELECTED result
    // sends OnRegionSelected, and the payload is not read.
    private fun navigateToRegionSelectionScreen() {
        selectRegionResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_MUNICIPALITY_SELECTED") {
                store.accept(DashboardStore.Intent.OnRegionSelected)
            }
        featuresMediator.navigateToScreen(featuresMediator.getRegionSelectionScreen(false))
    }


    private fun navigateToStoriesPreview(
        stories: List<StoryModel>,
        index: Int,
        isAutoPlayStory: Boolean
    ) {
        // Closing the stories screen sends OnStoryClosed to the store, whatever payload comes with
        // the result.
        storiesPreviewClosedResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_STORIES_PREVIEW_CLOSED") {
                store.accept(DashboardStore.Intent.OnStoryClosed)
            }
        featuresMediator.navigateToScreen(
            featuresMediator.getStoriesScreen(
                stories,
                index,
                isAutoPlayStory
            )
        )
    }

    // The partnership screen factory needs the application context as well as the token.
    private fun navigateToPartnershipScreen(token: String) {
        featuresMediator.navigateToScreen(partnershipScreen(token, appContext))
    }

    // The reorder screen receives the current cards and the virtual card reference, with a null
    // reference replaced by an empty string.
    private fun navigateToChangeCardsOrderScreen(
        cards: List<Card>,
        virtualCardReference: String?
    ) {
        cardOrderChangedResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_CARDS_ORDER_CHANGED") { result ->
                if (result is List<*>) {
                    store.accept(
                        DashboardStore.Intent.OnCardOrdered(result.mapNotNull { it as? Card })
                    )
                }
            }
        featuresMediator.navigateToScreen(
            changingCardsOrderScreen(
                ChangingCardsOrderScreenModel(
                    cards,
                    virtualCardReference ?: ""
                )
            )
        )

    }

    // The card type chooser can lead to bank, transport or local card addition. All three listener
    // sets are registered before navigating, so whichever card is added is reported to the store.
    private fun navigateToChooseCardTypeScreen(municipalityId: Long) {
        configureAddBankCardResultListener()
        configureAddTransportCardResultListener()
        configureAddLocalCardResultListener()
        featuresMediator.navigateToScreen(chooseCardTypeScreen(municipalityId))
    }

    private fun navigateToMapScreen() {
        // Switches the home container to its map page instead of pushing a new screen.
        featuresMediator.navigateToHome(HomePage.Map)
    }

    // Opens the train ticket screen with no listener, so a purchase made there is not reported
    // back through this binder.
    private fun navigateToTrainTicketScreen() {
        featuresMediator.navigateToScreen(featuresMediator.getTrainTicketScreen())
    }

    private fun navigateToTicketDetailsScreen(
        params: TicketDetailsParams
    ) {
        featuresMediator.navigateToScreen(featuresMediator.getTicketDetailsScreen(params))
    }

    // Scanning can end with a regular purchase or an NSPK purchase, so two listeners are
    // registered. Both request a QR ticket refresh: false for a regular purchase, true for an NSPK
    // one.
    private fun navigateToQrCodeScanner(
        isManualEnabled: Boolean,
        qrProvider: QrProvider
    ) {
        buyQrTicketResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_BUY_QR_TICKET") {
                store.accept(DashboardStore.Intent.OnQrTicketRefresh(false))
            }
        buyNspkQrTicketResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_BUY_NSPK_QR_TICKET_SUCCESS") {
                store.accept(DashboardStore.Intent.OnQrTicketRefresh(true))
            }
        featuresMediator.navigateToScreen(
            featuresMediator.getScanningQrCodeScreen(
                qrProvider,
                isManualEnabled
            )
        )
    }

    private fun navigateToQrCodeTicketHistory(
        cardId: String?,
        qrProvider: QrProvider
    ) {
        // Routing depends on the provider. Tps needs a card id and does nothing when it is null.
        // Nspk opens its own history screen with no card id. Any other provider does nothing.
        when (qrProvider) {
            QrProvider.Tps -> {
                cardId?.let {
                    featuresMediator.navigateToScreen(featuresMediator.getQrCodeTicketHistoryScreen(it))
                }
            }
            QrProvider.Nspk -> {
                featuresMediator.navigateToScreen(featuresMediator.getQrCodeTicketHistoryNspkScreen())
            }
            else -> {}
        }
    }

    private fun navigateToQrCodeTicketDetails(id: QrCodeTransactionId) {
        featuresMediator.navigateToScreen(featuresMediator.getQrCodeTicketDetailsScreen(id))
    }

    // Uses the same RESULT_BUY_QR_TICKET key and field as the scanner path, so opening this screen
    // replaces the handle stored there.
    private fun navigateToQrCodeBuyTicket(tidInfo: TidInfo) {
        buyQrTicketResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_BUY_QR_TICKET") {
                store.accept(DashboardStore.Intent.OnQrTicketRefresh(false))
            }
        featuresMediator.navigateToScreen(featuresMediator.getBuyQrCodeTicketScreen(tidInfo))
    }

    // Manual entry starts with no municipality id and the MANUAL flow type. The added card returns
    // through the transport card listener.
    private fun navigateToAddTransportCardByManual(type: TransportCardType) {
        configureAddTransportCardResultListener()
        featuresMediator.navigateToScreen(
            featuresMediator.getEnteringTransportCardRequisites_UN_lCwQ(
                null,
                type.value,
                RegistrationFlowType.MANUAL
            )
        )
    }

    // Unlike navigateToAddTransportCardFlow, no flow-type chooser is shown; the NFC reader opens
    // directly with isMethodPicked set.
    private fun navigateToAddTransportCardByNfc(type: TransportCardType) {
        configureAddTransportCardResultListener()
        val nfcReaderScreen = featuresMediator.getNfcReaderScreen_g2sfr00(type.value, true)
        featuresMediator.navigateToScreen(nfcReaderScreen)
    }

    // The chooser screen receives the set of registration flow types allowed for this card type
    // and lets the user pick among them.
    private fun navigateToAddTransportCardFlow(
        type: TransportCardType,
        registrationFlowTypes: Set<RegistrationFlowType>
    ) {
        configureAddTransportCardResultListener()
        featuresMediator.navigateToScreen(
            featuresMediator.getChoosingAddCardTypeScreen_g2sfr00(
                type.value,
                registrationFlowTypes
            )
        )
    }

    // Troika cards skip the details screen and open the extended replenish screen; every other
    // type opens card details. Both paths register the card-details and replenish listeners, so
    // delete, rename and refill results reach the store either way.
    private fun navigateToTransportCardDetailsScreen(card: TransportCard) {
        if (card.type.isTroikaTransportCard()) {
            navigateToExtendedReplenishScreen(card)
        }
        else {
            configureCardDetailsResultListener()
            configureReplenishedResultListener()
            featuresMediator.navigateToScreen(
                transportCardDetailsScreen(
                    TransportCardDetailsScreenModel(card)
                )
            )
        }
    }

    // Registers the same listeners as the details screen, because this screen stands in for
    // details when the card is Troika.
    private fun navigateToExtendedReplenishScreen(card: TransportCard) {
        configureCardDetailsResultListener()
        configureReplenishedResultListener()
        featuresMediator.navigateToScreen(
            featuresMediator.getExtendedTransportCardReplenishScreen(
                card
            )
        )
    }

    // A null invoiceId reaches the NFC writer as an empty string. A successful write reports the
    // card type through the recorded-payment listener.
    private fun navigateToNfcWriterScreen(invoiceData: UnwrittenPayment) {
        configureRecordedPaymentResultListener()
        featuresMediator.navigateToScreen(
            featuresMediator.getNfcWriter(
                invoiceData.card,
                invoiceData.invoiceId ?: "",
                invoiceData.sectorNumber
            )
        )
    }

    // Troika replenishment uses the same extended replenish screen as Troika details, including
    // its listeners.
    private fun navigateToTroikaReplenishFlow(card: TransportCard) {
        navigateToExtendedReplenishScreen(card)
    }

    // The flow type chooser opens as a bottom sheet through labelSubject with request code -1. The
    // replenish listeners are registered first, so the refill that follows the choice reaches the
    // store.
    private fun navigateToEcartaReplenishFlow(card: TransportCard) {
        configureReplenishedResultListener()
        val model = ChoosingEcartaFlowTypeBottomSheetScreenModel(card)
        val label = UiLabel.ShowDialog(
            requestCode = -1,
            dialogProvider = {
                featuresMediator.getChoosingEcartaReplenishFlowTypeBottomSheetScreen(model)
            }
        )
        labelSubject.onNext(label)
    }

    // The number of tariffs decides the path. More than one shows a tariff chooser sheet. Exactly
    // one opens the replenish screen with that tariff. An empty list does nothing and does not
    // even register listeners.
    private fun navigateToUnifiedReplenishFlow(card: TransportCard, tariffs: List<Tariff>) {
        if (tariffs.size > 1) {
            configureReplenishedResultListener()
            val model = ChoosingReplenishTypeBottomSheetScreenModel(card, tariffs)
            val label = UiLabel.ShowDialog(
                requestCode = -1,
                dialogProvider = {
                    featuresMediator.getChoosingReplenishTypeBottomSheetScreen(model)
                }
            )
            labelSubject.onNext(label)
        } else if (tariffs.size == 1) {
            configureReplenishedResultListener()
            featuresMediator.navigateToScreen(
                featuresMediator.getTransportCardReplenishScreen(
                    tariffs.first(),
                    card
                )
            )
        }
    }

    // The bank card is bound inside the web action screen at this url, so both bank card listeners
    // are registered before it opens.
    private fun navigateToAddBankCardScreen(url: String) {
        configureAddBankCardResultListener()
        featuresMediator.navigateToScreen(featuresMediator.getWebActionScreen(url))
    }

    // Bank card details reuse all card-details listeners and add a debt-payment listener, whose
    // result sends OnCardRefresh.
    private fun navigateToBankCardDetailsScreen(bankCard: BankCard, startScreen: BankCardStartScreen?) {
        configureCardDetailsResultListener()
        bankCardSuccessDebtPaymentResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_DEBT_PAYED") {
                store.accept(DashboardStore.Intent.OnCardRefresh)
            }
        featuresMediator.navigateToScreen(
            bankCardDetailsScreen(
                BankCardDetailsScreenModel(
                    bankCard = bankCard,
                    startScreen = startScreen
                )
            )
        )
    }

    // Virtual card info is only displayed, so no result listener is registered.
    private fun navigateToVirtualCardInfoScreen(url: String) {
        featuresMediator.navigateToScreen(featuresMediator.getWebActionScreen(url))
    }

    // Leaving the web action screen sends OnBankCardAdded with no identifier, even when no card
    // was bound. A RESULT_BANK_CARD_ADDED result also sends it, with the bind identifier, but only
    // when the payload is a String; other payloads are ignored.
    private fun configureAddBankCardResultListener() {
        addBankCardWebViewResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_WEB_ACTION_EXIT") {
                store.accept(DashboardStore.Intent.OnBankCardAdded())
            }
        addBankCardResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_BANK_CARD_ADDED") { result ->
                (result as? String)?.let {
                    store.accept(DashboardStore.Intent.OnBankCardAdded(invoiceId = it))
                }
            }
    }

    // Only a TransportCard payload becomes OnTransportCardAdded; a null or other payload is
    // dropped.
    private fun configureAddTransportCardResultListener() {
        addTransportCardResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_TRANSPORT_CARD_ADDED") { result ->
                (result as? TransportCard)?.let {
                    store.accept(DashboardStore.Intent.OnTransportCardAdded(it))
                }
            }
    }

    // The payload of a local card result is not read; any result sends OnLocalCardAdded.
    private fun configureAddLocalCardResultListener() {
        addLocalCardResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_LOCAL_CARD_ADDED") {
                store.accept(DashboardStore.Intent.OnLocalCardAdded)
            }
    }

    // A refill can end two ways. A ReplenishResultModel becomes OnTransportCardSuccessReplenished,
    // and an UnwrittenPayment becomes OnTransportCardHasUnrecorded. Payloads of other types are
    // dropped.
    private fun configureReplenishedResultListener() {
        transportCardReplenishResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_TRANSPORT_CARD_REFILLED") {
                (it as? ReplenishResultModel)?.let { replenishedState ->
                    store.accept(DashboardStore.Intent.OnTransportCardSuccessReplenished(replenishedState))
                }
            }
        transportCardUnrecordedPaymentResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_UNRECORDED_PAYMENT") {
                (it as? UnwrittenPayment)?.let { invoiceData ->
                    store.accept(DashboardStore.Intent.OnTransportCardHasUnrecorded(invoiceData))
                }
            }
    }

    // Only a TransportCardType payload is handled, and from here the second argument of
    // OnTransportCardSuccessRecorded is always null.
    private fun configureRecordedPaymentResultListener() {
        transportCardRecordedPaymentResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_TRANSPORT_CARD_RRECORDED_PAYMENT") { recordedCard ->
                (recordedCard as? TransportCardType)?.let { cardType ->
                    store.accept(
                        DashboardStore.Intent.OnTransportCardSuccessRecorded(
                            cardType
                        )
                    )
                }
            }
    }

    // Covers every result a card details screen can send: plain delete and rename success signals,
    // transport card delete and rename requests that carry payloads, and a successful ticket
    // purchase. Payloads of the wrong type are dropped.
    private fun configureCardDetailsResultListener() {
        deleteCardSuccessResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_DELETE_CARD_SUCCESS") {
                store.accept(DashboardStore.Intent.OnCardDeleted)
            }
        renameCardSuccessResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_RENAME_CARD_SUCCESS") {
                store.accept(DashboardStore.Intent.OnCardRenamed)
            }
        deleteCardResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_DELETE_TRANSPORT_CARD") { result ->
                (result as? TransportCard)?.let {
                    store.accept(DashboardStore.Intent.OnDeleteTransportCard(it))
                }
            }
        renameCardResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_RENAME_TRANSPORT_CARD") { result ->
                (result as? RenameTransportCardModel)?.let {
                    store.accept(
                        DashboardStore.Intent.OnRenameTransportCard(
                            it.card,
                            it.cardName
                        )
                    )
                }
            }
        bankCardTicketBuyResultListenerHandler =
            featuresMediator.setResultGlobalRouterListener("RESULT_DASHBOARD_TICKET_BUY_SUCCESS") {
                store.accept(DashboardStore.Intent.OnBankCardTicketBought)
            }
    }

    // The order is fixed: the optional add-card banner, then the card items, then the change-order
    // button. When cards is null nothing is added, and this empty result is what lets isEmptyState
    // become true during loading.
    private fun DashboardStore.State.toContentItems(): List<BaseListItem> = buildList {
        // A null card list counts as zero cards for the button's active flag, although the button
        // is added only when the list exists.
        val changeOrderButtonItem = getChangeOrderButtonItem(cards?.size ?: 0, isCardsLoading)
        // Each card becomes items using the expanded card ids, the Troika refill tariffs keyed by
        // card and the balance shimmer flag.
        val cardsItem = cards?.let {
            getCardsItem(
                it,
                expandedCards,
                troikaCardsWithRefillInfo,
                isBalanceShimmerVisible
            )
        } ?: emptyList()

        val addCardBanner = cards?.let {
            getAddCardBanner(it, municipalityTransportCardSettings, municipalitySettings)
        }

        if (cards != null) {
            addCardBanner?.let { add(it) }
            addAll(cardsItem)
            add(changeOrderButtonItem)
        }
    }

    // The buy button always comes first, followed by one item per ticket that toSingleTickets
    // produces. With no tickets only the button remains. Missing station names pass through as
    // null.
    private fun DashboardStore.State.toTrainTicketsInfoContent(): List<BaseListItem> = buildList {
        add(
            DashboardTicketButtonItem(
                buttonIcon = R.drawable.ic_color_transport_train_gpb_40,
                buttonText = ResourceString.Res(R.string.train_ticket_buy_ticket),
                buttonType = DashboardTicketButtonType.BUY_TRAIN_TICKET
            )
        )
        trainTickets.toSingleTickets().forEach { ticket ->
            add(
                toDashboardTrainTicketItem(
                    ticket.invoiceId.value,
                    ticket.orderId.value,
                    ticket.info.dispatchDate,
                    ticket.info.stationInfo.fromStation?.name,
                    ticket.info.stationInfo.toStation?.name
                )
            )
        }
    }

    private fun DashboardStore.State.toQrCodeTicketsInfoContent(): List<BaseListItem> = buildList {
        // A null QR setting counts as bought by provider, because null != false is true, so the
        // buy and history buttons are shown. Only an explicit false shows the first-purchase
        // banner.
        if (municipalityQrCodeSettings?.isQrBoughtByProvider != false) {
            add(
                DashboardTicketButtonItem(
                    buttonIcon = R.drawable.ic_qr_code_ticket_40,
                    buttonText = ResourceString.Res(R.string.qr_code_buy_ticket),
                    buttonType = DashboardTicketButtonType.BUY_QR_CODE_TICKET
                )
            )
            add(
                DashboardTicketButtonItem(
                    buttonIcon = R.drawable.ic_qr_code_ticket_history,
                    buttonText = ResourceString.Res(R.string.qr_code_ticket_history),
                    buttonType = DashboardTicketButtonType.QR_CODE_HISTORY
                )
            )
            // Each ticket item's last flag is true only for the Tps provider. A null transaction
            // id passes through as null.
            qrCodeTickets.forEach { ticket ->
                add(
                    toQrCodeTicketItem(
                        ticket.transactionId?.value,
                        ticket.paymentDate,
                        ticket.routeName,
                        municipalityQrCodeSettings?.qrProvider == QrProvider.Tps
                    )
                )
            }
        } else {
            // This banner has no card type, unlike the add-card banners, so it carries no
            // transport or bank type to act on.
            add(
                AddCardBannerItem(
                    title = ResourceString.Res(R.string.qr_code_buy_ticket_first_title),
                    description = ResourceString.Res(R.string.qr_code_buy_ticket_first_description),
                    cardImage = ImageSource.Resource(R.drawable.ic_qr_code_first_flow),
                    buttonText = ResourceString.Res(R.string.qr_code_buy_ticket_first_button),
                    cardType = null
                )
            )
        }
    }

    // Reordering is active only with at least two cards and no card load running. For example, 3
    // cards while loading gives an inactive button, and 1 card gives an inactive button.
    private fun getChangeOrderButtonItem(
        cardsSize: Int,
        isCardsLoading: Boolean
    ) = DashboardChangeCardOrderItem(
        isButtonVisible = cardsSize > 1 && !isCardsLoading
    )

    private fun getCardsItem(
        cards: List<Card>,
        expandedCards: Set<String>,
        troikaCardsWithRefillInfo: Map<String, List<TypedTariff>>,
        isBalanceShimmerVisible: Boolean
    ) = cards.toDashboardItemList(
        expandedCards = expandedCards,
        troikaCardsWithRefillInfo = troikaCardsWithRefillInfo,
        isBalanceShimmerVisible = isBalanceShimmerVisible
    )

    // Picks at most one banner, and only when the card list is empty; with any card present it
    // returns null. A transport banner built from the first transport setting wins over the bank
    // banner.
    private fun getAddCardBanner(
        cards: List<Card>,
        transportCardSettings: List<TransportCardSettings>?,
        municipalitySetting: MunicipalitySetting?
    ): AddCardBannerItem? {
        var separateTransportCardBanner: AddCardBannerItem? = null
        if (cards.isEmpty() && !transportCardSettings.isNullOrEmpty()) {
            val transportCardSetting = transportCardSettings.first()
            // The Troika text is used only when municipality settings exist and the first
            // setting's card type is Troika. Otherwise the generic title is formatted with the
            // setting's card type name.
            separateTransportCardBanner = if (municipalitySetting != null &&
                transportCardSetting.cardType?.isTroikaTransportCard() == true
            ) {
                AddCardBannerItem(
                    title = ResourceString.Res(R.string.add_card_banner_transport_card_title_troika),
                    description = ResourceString.Res(R.string.add_card_banner_transport_card_description_troika),
                    cardImage = ImageSource.Url(transportCardSetting.imageUrl),
                    buttonText = ResourceString.Res(R.string.add_card_banner_add_and_refill_button),
                    cardType = CardType.Transport(transportCardSetting.cardType)
                )
            } else {
                AddCardBannerItem(
                    title = ResourceString.Mask(
                        R.string.add_card_banner_transport_card_title,
                        transportCardSetting.cardTypeName
                    ),
                    description = ResourceString.Res(R.string.add_card_banner_transport_card_description),
                    cardImage = ImageSource.Url(transportCardSetting.imageUrl),
                    buttonText = ResourceString.Res(R.string.add_card_banner_add_and_refill_button),
                    cardType = CardType.Transport(transportCardSetting.cardType)
                )
            }
        }
        var bankCardBanner: AddCardBannerItem? = null
        // With the TPS bank provider the banner offers adding a non-local bank card. With any
        // other provider, or with no municipality settings, the not-available banner without an
        // image or card type is used.
        if (cards.isEmpty() && municipalitySetting?.bankProvider == BankProvider.TPS) {
            bankCardBanner = AddCardBannerItem(
                title = ResourceString.Res(R.string.add_card_banner_bank_card_title),
                description = ResourceString.Res(R.string.add_card_banner_bank_card_description),
                cardImage = ImageSource.Resource(R.drawable.ic_payment_type_uncertian),
                buttonText = ResourceString.Res(R.string.add_card_banner_add_button),
                cardType = CardType.Bank(isLocal = false)
            )
        } else if (cards.isEmpty()) {
            bankCardBanner = AddCardBannerItem(
                title = ResourceString.Res(R.string.add_card_banner_not_available_title),
                description = ResourceString.Res(R.string.add_card_banner_not_available_description),
                buttonText = ResourceString.Res(R.string.add_card_banner_not_available_button),
                cardType = null
            )
        }
        // Example: no cards, one transport setting and the TPS provider give the transport banner.
        // No cards and no transport settings give the TPS bank banner.
        return separateTransportCardBanner ?: bankCardBanner
    }

    // A missing request code falls back to -1, and the popup goes to the view through
    // labelSubject.
    private fun showDialog(model: LceStatePopupScreenModel) = labelSubject.onNext(
        UiLabel.ShowDialog(
            requestCode = model.requestCode ?: -1,
            dialogProvider = {
                featuresMediator.getLceStatePopupScreen(model)
            }
        )
    )

    // Disposes and nulls each stored result listener handle, then runs the base cleanup. Handles
    // that were never assigned stay null, and the ?. calls skip them.
    override fun onCleared() {
        addBankCardWebViewResultListenerHandler?.dispose()
        addBankCardWebViewResultListenerHandler = null
        addBankCardResultListenerHandler?.dispose()
        addBankCardResultListenerHandler = null
        addTransportCardResultListenerHandler?.dispose()
        addTransportCardResultListenerHandler = null
        addLocalCardResultListenerHandler?.dispose()
        addLocalCardResultListenerHandler = null
        selectRegionResultListenerHandler?.dispose()
        selectRegionResultListenerHandler = null
        deleteCardResultListenerHandler?.dispose()
        deleteCardResultListenerHandler = null
        deleteCardSuccessResultListenerHandler?.dispose()
        deleteCardSuccessResultListenerHandler = null
        renameCardResultListenerHandler?.dispose()
        renameCardResultListenerHandler = null
        renameCardSuccessResultListenerHandler?.dispose()
        renameCardSuccessResultListenerHandler = null
        bankCardTicketBuyResultListenerHandler?.dispose()
        bankCardTicketBuyResultListenerHandler = null
        notifcationsUpdatedResultListenerHandler?.dispose()
        notifcationsUpdatedResultListenerHandler = null
        cardOrderChangedResultListenerHandler?.dispose()
        cardOrderChangedResultListenerHandler = null
        storiesPreviewClosedResultListenerHandler?.dispose()
        storiesPreviewClosedResultListenerHandler = null
        bankCardSuccessDebtPaymentResultListenerHandler?.dispose()
        bankCardSuccessDebtPaymentResultListenerHandler = null
        transportCardReplenishResultListenerHandler?.dispose()
        transportCardReplenishResultListenerHandler = null
        transportCardRecordedPaymentResultListenerHandler?.dispose()
        transportCardRecordedPaymentResultListenerHandler = null
        transportCardUnrecordedPaymentResultListenerHandler?.dispose()
        transportCardUnrecordedPaymentResultListenerHandler = null
        startPageResultListenerHandler?.dispose()
        startPageResultListenerHandler = null
        buyQrTicketResultListenerHandler?.dispose()
        buyQrTicketResultListenerHandler = null
        buyNspkQrTicketResultListenerHandler?.dispose()
        buyNspkQrTicketResultListenerHandler = null
        super.onCleared()
    }
}
