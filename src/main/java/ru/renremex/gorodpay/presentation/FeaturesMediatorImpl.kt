/*
 * Builds the app's screens and dialogs for feature modules and drives the main navigation stack
 * through the single router taken from the injected FlowCicerone. Navigation methods act on that
 * shared router. The get methods only construct a FragmentScreen or DialogFragment and leave
 * hosting or showing it to the caller. Every authorization entry point goes through
 * navigateToAuthorizationFlow, which decides whether to reset the stack or push on top of it.
 * Results travel between modules under string keys: one side registers a listener for a key and
 * the other sends data to that same key.
 */
package ru.renremex.gorodpay.presentation

import android.os.Parcelable

import androidx.fragment.app.DialogFragment

import com.github.terrakok.cicerone.ResultListener
import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen

import javax.inject.Inject

import ru.renremex.gorodpay.addtransportcard.presentation.choosingAddCardTypeScreen_g2sfr00
import ru.renremex.gorodpay.addtransportcard.presentation.enteringCardRequisitesScreen_qvdpPI4
import ru.renremex.gorodpay.addtransportcard.presentation.nfcReaderScreen_g2sfr00
import ru.renremex.gorodpay.authorization.presentation.container
import ru.renremex.gorodpay.authorization.presentation.AuthorizationFlowScreenModel
import ru.renremex.gorodpay.banklistbottomsheet.presentation.BankListBottomSheetScreen
import ru.renremex.gorodpay.banklistbottomsheet.presentation.BankListBottomSheetScreenModel
import ru.renremex.gorodpay.barcodescanner.presentation.barcodeScannerScreen_g2sfr00
import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenModel
import ru.renremex.gorodpay.cards.presentation.cardsactionscreen.cardsActionsScreen
import ru.renremex.gorodpay.cards.presentation.localcards.registerLocalCardByNumberScreen
import ru.renremex.gorodpay.common.presentation.actionbottomsheet.ActionBottomSheetFragment
import ru.renremex.gorodpay.common.presentation.advertisementpopupscreen.AdvertisementPopupScreenFragment
import ru.renremex.gorodpay.common.presentation.datetimebottomsheet.DateTimeBottomSheetScreen
import ru.renremex.gorodpay.common.presentation.gpbconfirmbottomsheet.GpbConfirmBottomSheetFragment
import ru.renremex.gorodpay.common.presentation.lcestatepopupscreen.LceStatePopupScreenFragment
import ru.renremex.gorodpay.common.presentation.multiplechoicebottomsheet.MultipleChoiceBottomSheetFragment
import ru.renremex.gorodpay.common.presentation.singlechoicebottomsheet.SingleChoiceBottomSheetFragment
import ru.renremex.gorodpay.common.presentation.support.SupportFragment
import ru.renremex.gorodpay.common.presentation.textinputbottomsheet.TextInputBottomSheetFragment
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.ActionBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.AdvertisementPopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.DateTimeBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.GpbConfirmBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.MultipleChoiceBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SingleChoiceBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SupportBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TextInputBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.TicketDetailsBottomSheetModel
import ru.renremex.gorodpay.core.domain.model.dashboardmodel.PaymentStatusFlowType
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.core.domain.model.paymentmodel.PaymentMethodsStartScreen
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.core.domain.model.storiesmodel.StoryModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.ScannerCardType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.dashboard.presentation.infoScreen
import ru.renremex.gorodpay.dashboard.presentation.dashboardTab
import ru.renremex.gorodpay.features.help.presentation.helpScreen
import ru.renremex.gorodpay.features.help.presentation.helpTab
import ru.renremex.gorodpay.features.home.presentation.homeScreen
import ru.renremex.gorodpay.features.map.presentation.mapTab
import ru.renremex.gorodpay.features.onboarding.presentation.onboardingScreen
import ru.renremex.gorodpay.features.profile.presentation.profileScreen
import ru.renremex.gorodpay.features.profile.presentation.aboutScreen
import ru.renremex.gorodpay.features.profile.presentation.regionSettingsScreen
import ru.renremex.gorodpay.features.profile.presentation.profileTab
import ru.renremex.gorodpay.features.promotions.presentation.promotionsTab
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FlowCicerone
import ru.renremex.gorodpay.notifications.presentation.notificationsScreen
import ru.renremex.gorodpay.paymentcards.presentation.paymentMethodsScreen
import ru.renremex.gorodpay.presentation.newdocumentspopupscreen.newDocumentsDialogFragment
import ru.renremex.gorodpay.qrcodeticket.presentation.buyQrCodeTicketScreen
import ru.renremex.gorodpay.qrcodeticket.presentation.qrCodeTicketDetailsScreen
import ru.renremex.gorodpay.qrcodeticket.presentation.qrCodeTicketHistoryScreen
import ru.renremex.gorodpay.qrcodeticket.presentation.qrCodeTicketHistoryNspkScreen
import ru.renremex.gorodpay.qrcodeticket.presentation.scanningQrCodeScreen
import ru.renremex.gorodpay.rates.presentation.getRatesTicketDetailsBottomDialog
import ru.renremex.gorodpay.rates.presentation.ratesScreen
import ru.renremex.gorodpay.receipt.presentation.receiptScreen
import ru.renremex.gorodpay.ridedetails.presentation.details.rideDetailsScreen
import ru.renremex.gorodpay.stories.presentation.storiesScreen
import ru.renremex.gorodpay.trainticket.presentation.trainTicketScreen
import ru.renremex.gorodpay.trainticket.presentation.ticketDetailsScreen
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetScreenModel
import ru.renremex.gorodpay.transportcardreplenish.presentation.extendedReplenishScreen
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcWriterScreen
import ru.renremex.gorodpay.transportcardreplenish.presentation.transportCardReplenishScreen
import ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetScreen
import ru.renremex.gorodpay.transportcardreplenish.presentation.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetScreen
import ru.renremex.gorodpay.webaction.presentation.webActionScreen
import ru.renremex.gorodpay.webaction.presentation.WebActionScreenModel

/**
 * Injected with a FlowCicerone, and holds no state besides the main router it reads from it once.
 * Several instances would therefore all drive the same main stack.
 */
class FeaturesMediatorImpl @Inject constructor(
    flowCicerone: FlowCicerone<AppRouter>
) : FeaturesMediator {

    /**
     * Every navigate, replace, back and result call below goes to this router. They affect the
     * app-wide stack and never a nested flow's own router.
     */
    private val globalRouter = flowCicerone.mainRouter()

    /**
     * Delivered to whatever listener was registered under the same key through
     * setResultGlobalRouterListener on this router. The key has to match exactly for the two sides
     * to meet.
     */
    override fun sendResultToGlobalRouter(key: String, data: Any?) {
        // Cicerone's router carries no null result, so a null one reaches no listener.
        if (data != null) globalRouter.sendResult(key, data)
    }

    override fun setResultGlobalRouterListener(
        key: String,
        listener: ResultListener
    ): ResultListenerHandler {
        // The caller keeps the returned handler and disposes of it to stop listening. Because
        // registration and sending share globalRouter, data passed to sendResultToGlobalRouter
        // with this key reaches the listener.
        return globalRouter.setResultListener(key, listener)
    }

    /**
     * Pushes the screen onto the current stack, so back returns to whatever was shown before it.
     */
    override fun navigateToScreen(screen: Screen) {
        globalRouter.navigateTo(screen)
    }

    /**
     * Swaps the top entry for the new screen. Back then skips the replaced screen and goes to the
     * one beneath it.
     */
    override fun replaceScreen(screen: FragmentScreen) {
        globalRouter.replaceScreen(screen)
    }

    override fun navigateToHome(startPage: HomePage) {
        // newRootScreen clears the whole stack and makes home the only entry, so no earlier screen
        // remains to go back to.
        globalRouter.newRootScreen(homeScreen(startPage))
    }

    override fun backToDashboard() {
        // Always targets a home screen opened on a default HomePage.Dashboard page, whatever page
        // home was last shown with.
        globalRouter.backToOrNewRootChain(homeScreen(HomePage.Dashboard()))
    }

    /**
     * The tab getters build screens for the home container to host. They never touch globalRouter.
     */
    override fun getDashboardTabScreen(model: HomePage.Dashboard): FragmentScreen =
        dashboardTab(model)

    override fun getMapTabScreen(): FragmentScreen = mapTab()

    override fun getPromotionsTabScreen(): FragmentScreen = promotionsTab()

    override fun getHelpTabScreen(): FragmentScreen = helpTab()

    override fun getProfileTabScreen(model: HomePage.Profile): FragmentScreen =
        profileTab(model)

    override fun navigateToOnboardingScreen() {
        // Onboarding replaces the entire stack as its new root.
        globalRouter.newRootScreen(onboardingScreen())
    }

    override fun navigateToRegion(isFromRegistration: Boolean) {
        // Always passes isPartOfAuthFlow = true and resets the stack. In contrast,
        // getRegionSelectionScreen lets the caller choose both flags and leaves placement to them.
        globalRouter.newRootScreen(
            getRegionSelectionScreen(
                isPartOfAuthFlow = true,
                isFromRegistration = isFromRegistration
            )
        )
    }

    override fun navigateToAuthorization(
        lastUsedPhone: String?,
        code: String?,
        state: String?,
        isGidAuth: Boolean
    ) {
        // All four values go unchanged into CheckAccount. isNewFlow is true, so the authorization
        // container becomes the new root and the previous stack is dropped.
        navigateToAuthorizationFlow(
            AuthorizationFlowScreenModel.CheckAccount(
                lastUsedPhone,
                code,
                state,
                isGidAuth
            ),
            true
        )
    }

    override fun logout(phone: String?) {
        // Only the phone is supplied, so the other CheckAccount fields take their declared
        // defaults. Resetting the stack means no screen from the signed-in session stays reachable
        // by back.
        navigateToAuthorizationFlow(
            AuthorizationFlowScreenModel.CheckAccount(
                phone
            ),
            true
        )
    }

    /**
     * Login by PIN starts a new root like the other sign-in entries.
     */
    override fun enterPinCodeForLogin() {
        navigateToAuthorizationFlow(
            AuthorizationFlowScreenModel.EnterPinCodeForLogin,
            true
        )
    }

    /**
     * Passes isNewFlow = false, so the PIN screen is pushed over the current screen and back
     * returns to it. The same holds for changing and setting the PIN.
     */
    override fun enterPinCodeForPinOff() {
        navigateToAuthorizationFlow(
            AuthorizationFlowScreenModel.EnterPinCodeForPinOff,
            false
        )
    }

    override fun enterPinCodeForChangePin() {
        navigateToAuthorizationFlow(
            AuthorizationFlowScreenModel.EnterPinCodeForChangePin,
            false
        )
    }

    override fun createPinCodeForSetPin() {
        navigateToAuthorizationFlow(
            AuthorizationFlowScreenModel.CreatePinCodeForSetPin,
            false
        )
    }

    /**
     * Opens the Login state with the given phone, password flag, masked email and a fixed true.
     * Passing false pushes it over the settings screen instead of replacing the stack.
     */
    override fun changePasswordFromSettings(phone: String, isEasyPassword: Boolean, maskedEmail: String?) {
        navigateToAuthorizationFlow(
            AuthorizationFlowScreenModel.Login(
                phone,
                isEasyPassword,
                maskedEmail,
                true,
            ),
            false
        )
    }

    /**
     * The model is typed as Parcelable so that any authorization state can be wrapped by
     * container. Both branches build the same container, and only its placement differs. For
     * example, logout gives newRootScreen and an empty back stack, while enterPinCodeForChangePin
     * gives navigateTo with the caller still beneath.
     */
    private fun navigateToAuthorizationFlow(model: Parcelable, isNewFlow: Boolean) {
        if (isNewFlow) {
            globalRouter.newRootScreen(
                screen = container(model),
            )
        } else {
            globalRouter.navigateTo(
                screen = container(model),
            )
        }
    }

    /**
     * The dialog getters return fragments that are not yet shown. The caller must show them
     * itself, since none of them goes through globalRouter.
     */
    override fun getNewDocumentsPopupScreen(): DialogFragment = newDocumentsDialogFragment

    /**
     * The fragment is built with its no-argument constructor and receives the model through
     * setArgs inside apply, before it is returned and shown. The same pattern repeats for the
     * other popup and bottom-sheet fragments below.
     */
    override fun getSupportDialog(model: SupportBottomSheetModel): DialogFragment = SupportFragment().apply {
        setArgs(model)
    }

    override fun getAdvertisementPopupScreen(model: AdvertisementPopupScreenModel) =
        AdvertisementPopupScreenFragment().apply {
            setArgs(model)
        }

    override fun getLceStatePopupScreen(model: LceStatePopupScreenModel) = LceStatePopupScreenFragment().apply {
        setArgs(model)
    }

    override fun getActionBottomDialog(model: ActionBottomSheetModel) =
        ActionBottomSheetFragment().apply {
            setArgs(model)
        }

    /**
     * Unchecked cast: a model that is not a CardsActionsScreenModel throws ClassCastException here
     * at runtime, not at compile time.
     */
    override fun getActionFullScreen(model: Parcelable): FragmentScreen =
        cardsActionsScreen(model as CardsActionsScreenModel)

    override fun getGpbConfirmBottomDialog(model: GpbConfirmBottomSheetModel): DialogFragment =
        GpbConfirmBottomSheetFragment().apply {
            setArgs(model)
        }

    /**
     * The fragment itself is created by the rates module's factory, not constructed here.
     */
    override fun getTicketDetailsBottomDialog(model: TicketDetailsBottomSheetModel): DialogFragment =
        getRatesTicketDetailsBottomDialog(model)

    override fun getTextInputBottomDialog(model: TextInputBottomSheetModel) =
        TextInputBottomSheetFragment().apply {
            setArgs(model)
        }

    override fun getSingleChoiceBottomDialog(model: SingleChoiceBottomSheetModel) =
        SingleChoiceBottomSheetFragment().apply {
            setArgs(model)
        }

    override fun getMultipleChoiceBottomDialog(model: MultipleChoiceBottomSheetModel) =
        MultipleChoiceBottomSheetFragment().apply {
            setArgs(model)
        }

    /**
     * Uses the screen's newInstance factory instead of setArgs to pass the model in.
     */
    override fun getDateTimePickerBottomDialog(model: DateTimeBottomSheetModel): DialogFragment =
        DateTimeBottomSheetScreen.newInstance(model)

    /**
     * Packs the four arguments, in this order, into a BankListBottomSheetScreenModel handed to
     * newInstance. resultPayload and title may stay null.
     */
    override fun getBankListBottomDialog(
        requestCode: Int,
        qrcPayload: String,
        resultPayload: Parcelable?,
        title: ResourceString?
    ): DialogFragment = BankListBottomSheetScreen.newInstance(
        BankListBottomSheetScreenModel(requestCode, qrcPayload, resultPayload, title)
    )

    override fun getChoosingReplenishTypeBottomSheetScreen(
        model: Parcelable
    ): DialogFragment = ChoosingReplenishTypeBottomSheetScreen.newInstance(model as ChoosingReplenishTypeBottomSheetScreenModel)

    override fun getChoosingEcartaReplenishFlowTypeBottomSheetScreen(
        model: Parcelable
    ): DialogFragment = ChoosingEcartaFlowTypeBottomSheetScreen.newInstance(model as ChoosingEcartaFlowTypeBottomSheetScreenModel)

    /**
     * Wraps url, payload and toolbar flag into a WebActionScreenModel in that order.
     */
    override fun getWebActionScreen(
        url: String,
        resultPayload: Parcelable?,
        toolbarVisible: Boolean
    ): FragmentScreen = webActionScreen(WebActionScreenModel(url, resultPayload, toolbarVisible))

    /**
     * A null startScreen is forwarded unchanged to paymentMethodsScreen.
     */
    override fun getPaymentCardsScreen(startScreen: PaymentMethodsStartScreen?): FragmentScreen =
        paymentMethodsScreen(startScreen)

    override fun getInfoScreen(type: Parcelable, card: Parcelable?): FragmentScreen =
        infoScreen(type, card)

    override fun getHelpScreen(isToolbarVisible: Boolean): FragmentScreen =
        helpScreen(isToolbarVisible)

    override fun getProfileScreen(isGidLogout: Boolean): FragmentScreen =
        profileScreen(isGidLogout)

    override fun getAboutScreen(): FragmentScreen =
        aboutScreen()

    /**
     * Both flags are forwarded unchanged. navigateToRegion is the caller that fixes
     * isPartOfAuthFlow to true.
     */
    override fun getRegionSelectionScreen(
        isPartOfAuthFlow: Boolean,
        isFromRegistration: Boolean
    ): FragmentScreen = regionSettingsScreen(isPartOfAuthFlow, isFromRegistration)

    override fun getNotificationsScreen(): FragmentScreen = notificationsScreen()

    /**
     * The list, the currentStory index and the autoplay flag are forwarded unchanged, with no
     * range check on the index here.
     */
    override fun getStoriesScreen(
        stories: List<StoryModel>,
        currentStory: Int,
        isAutoPlayStory: Boolean
    ): FragmentScreen =
        storiesScreen(stories, currentStory, isAutoPlayStory)

    override fun getRatesScreen(bankCard: Parcelable): FragmentScreen = ratesScreen(bankCard)

    /**
     * Argument order changes on the way through: dbsProgram comes before aggregationId in the
     * call. For example, aggregationId = 5 and dbsProgram = "x" arrive as (…, "x", 5, …). Their
     * types differ, String? against Long?, so a swap would not compile.
     */
    override fun getRideDetailsScreen(
        cardId: String,
        cardType: String,
        ticketNumber: Long,
        aggregationId: Long?,
        dbsProgram: String?,
        isQrRideDetails: Boolean
    ): FragmentScreen =
        rideDetailsScreen(cardId, cardType, ticketNumber, dbsProgram, aggregationId, isQrRideDetails)

    /**
     * All seven values are forwarded in the same order as they are declared.
     */
    override fun getReceiptScreen(
        cardId: String,
        cardType: String,
        prepaidTicketId: Long,
        paymentStatus: PaymentStatusFlowType?,
        productStatus: ProductStatus?,
        isRideReceipt: Boolean,
        isInfoMessageVisible: Boolean,
    ): FragmentScreen =
        receiptScreen(
            cardId,
            cardType,
            prepaidTicketId,
            paymentStatus,
            productStatus,
            isRideReceipt,
            isInfoMessageVisible,
        )

    /**
     * Forwards cardType and the set of allowed registration flows unchanged.
     */
    override fun getChoosingAddCardTypeScreen_g2sfr00(cardType: String, registrationFlowTypes: Set<RegistrationFlowType>): FragmentScreen =
        choosingAddCardTypeScreen_g2sfr00(cardType, registrationFlowTypes)

    /**
     * Forwards to enteringCardRequisitesScreen_qvdpPI4 with a nullable card number, which passes
     * through as null when absent.
     */
    override fun getEnteringTransportCardRequisites_UN_lCwQ(
        cardNumber: String?,
        cardType: String,
        registrationFlowType: RegistrationFlowType
    ): FragmentScreen = enteringCardRequisitesScreen_qvdpPI4(cardNumber, cardType, registrationFlowType)

    /**
     * Forwards the card type and the registration flag unchanged.
     */
    override fun getNfcReaderScreen_g2sfr00(cardType: String, fromRegistration: Boolean): FragmentScreen =
        nfcReaderScreen_g2sfr00(cardType, fromRegistration)

    /**
     * The scanner type is passed along with the card type unchanged.
     */
    override fun getBarcodeScannerScreen_g2sfr00(
        cardType: String,
        scannerCardType: ScannerCardType
    ): FragmentScreen = barcodeScannerScreen_g2sfr00(cardType, scannerCardType)

    override fun getExtendedTransportCardReplenishScreen(card: Parcelable): FragmentScreen =
        extendedReplenishScreen(card)

    /**
     * invoiceId and sectorNumber are passed by name, and a null sectorNumber reaches
     * nfcWriterScreen as null.
     */
    override fun getNfcWriter(card: Parcelable, invoiceId: String, sectorNumber: Int?): FragmentScreen =
        nfcWriterScreen(card, invoiceId = invoiceId, sectorForWriteNumber = sectorNumber)

    /**
     * tariff goes first and transportCard second. Both are Parcelable, so swapping them at a call
     * site would not be caught by the compiler.
     */
    override fun getTransportCardReplenishScreen(tariff: Parcelable, transportCard: Parcelable): FragmentScreen =
        transportCardReplenishScreen(tariff, transportCard)

    /**
     * Takes no arguments and builds a fresh screen on each call.
     */
    override fun getRegisterLocalCardByNumberScreen(): FragmentScreen = registerLocalCardByNumberScreen()

    /**
     * tidInfo is forwarded as an opaque Parcelable without inspection.
     */
    override fun getBuyQrCodeTicketScreen(tidInfo: Parcelable): FragmentScreen = buyQrCodeTicketScreen(tidInfo)

    /**
     * The id is a Parcelable, not a primitive, and is forwarded unchanged.
     */
    override fun getQrCodeTicketDetailsScreen(id: Parcelable): FragmentScreen =
        qrCodeTicketDetailsScreen(id)

    override fun getQrCodeTicketHistoryScreen(cardId: String): FragmentScreen =
        qrCodeTicketHistoryScreen(cardId)

    /**
     * Unlike the history screen above, this one needs no card id.
     */
    override fun getQrCodeTicketHistoryNspkScreen(): FragmentScreen =
        qrCodeTicketHistoryNspkScreen()

    /**
     * Forwards the provider and whether manual entry is allowed.
     */
    override fun getScanningQrCodeScreen(
        qrProvider: Parcelable,
        isManualEnabled: Boolean
    ): FragmentScreen = scanningQrCodeScreen(qrProvider, isManualEnabled)

    override fun getTrainTicketScreen(): FragmentScreen = trainTicketScreen()

    /**
     * params is forwarded untyped, so its concrete type is checked only inside
     * ticketDetailsScreen.
     */
    override fun getTicketDetailsScreen(params: Parcelable): FragmentScreen = ticketDetailsScreen(params)

    override fun backToTrainTicketScreen() {
        // A freshly built trainTicketScreen can be used as the target because the router matches
        // the stack entry by the screen's key, not by instance. Screens above that entry are
        // removed.
        globalRouter.backTo(trainTicketScreen())
    }
}
