/*
 * Declares the navigation contract that lets features open each other's screens without
 * referencing their fragments directly. Most methods are factories that return a Cicerone
 * FragmentScreen for navigateToScreen or replaceScreen, or a DialogFragment instead of a screen,
 * while the rest navigate directly and return nothing. Results travel back over a global router. A
 * receiver registers a listener under one of the companion's string keys and keeps the returned
 * handler. A sender then posts data under the same key.
 */
package ru.renremex.gorodpay.navigation

import android.os.Parcelable
import androidx.fragment.app.DialogFragment
import com.github.terrakok.cicerone.ResultListener
import com.github.terrakok.cicerone.ResultListenerHandler
import com.github.terrakok.cicerone.Screen
import com.github.terrakok.cicerone.androidx.FragmentScreen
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

interface FeaturesMediator {

    /**
     * Defaults declared here bind every implementation, because Kotlin forbids overrides from
     * redeclaring default values. A call with no arguments passes null for all three strings and
     * false for isGidAuth.
     */
    fun navigateToAuthorization(lastUsedPhone: String? = null, code: String? = null, state: String? = null, isGidAuth: Boolean = false)

    fun getTrainTicketScreen(): FragmentScreen

    /**
     * Accepts any Cicerone Screen, while replaceScreen below takes only a FragmentScreen, so a
     * non-fragment screen can only be opened through this method.
     */
    fun navigateToScreen(screen: Screen)

    /**
     * currentStory defaults to 0 but isAutoPlayStory has no default, so every caller must choose
     * autoplay explicitly.
     */
    fun getStoriesScreen(stories: List<StoryModel>, currentStory: Int = 0, isAutoPlayStory: Boolean): FragmentScreen

    fun getDashboardTabScreen(model: HomePage.Dashboard): FragmentScreen

    fun getProfileTabScreen(model: HomePage.Profile): FragmentScreen

    fun getMapTabScreen(): FragmentScreen

    fun getPromotionsTabScreen(): FragmentScreen

    fun getScanningQrCodeScreen(qrProvider: Parcelable, isManualEnabled: Boolean): FragmentScreen

    fun getTicketDetailsScreen(params: Parcelable): FragmentScreen

    fun getBuyQrCodeTicketScreen(tidInfo: Parcelable): FragmentScreen

    /**
     * Only cardId, cardType and prepaidTicketId are required. With just those three, both statuses
     * are null and isRideReceipt and isInfoMessageVisible are both true.
     */
    fun getReceiptScreen(cardId: String, cardType: String, prepaidTicketId: Long, paymentStatus: PaymentStatusFlowType? = null, productStatus: ProductStatus? = null, isRideReceipt: Boolean = true, isInfoMessageVisible: Boolean = true): FragmentScreen

    fun getTransportCardReplenishScreen(tariff: Parcelable, transportCard: Parcelable): FragmentScreen

    fun getExtendedTransportCardReplenishScreen(card: Parcelable): FragmentScreen

    fun getActionFullScreen(model: Parcelable): FragmentScreen

    fun getInfoScreen(type: Parcelable, card: Parcelable? = null): FragmentScreen

    /**
     * resultPayload is optional, and toolbarVisible stays true unless a caller passes false.
     */
    fun getWebActionScreen(url: String, resultPayload: Parcelable? = null, toolbarVisible: Boolean = true): FragmentScreen

    fun getPaymentCardsScreen(startScreen: PaymentMethodsStartScreen?): FragmentScreen

    fun getRatesScreen(bankCard: Parcelable): FragmentScreen

    fun getProfileScreen(isGidLogout: Boolean): FragmentScreen

    fun getAboutScreen(): FragmentScreen

    /**
     * aggregationId is nullable but has no default, so callers without one must pass null
     * explicitly.
     */
    fun getRideDetailsScreen(cardId: String, cardType: String, ticketNumber: Long, aggregationId: Long?, dbsProgram: String?, isQrRideDetails: Boolean = false): FragmentScreen

    fun getQrCodeTicketHistoryScreen(cardId: String): FragmentScreen

    fun getQrCodeTicketDetailsScreen(id: Parcelable): FragmentScreen

    fun getQrCodeTicketHistoryNspkScreen(): FragmentScreen

    fun getHelpScreen(isToolbarVisible: Boolean): FragmentScreen

    fun getHelpTabScreen(): FragmentScreen

    fun getNotificationsScreen(): FragmentScreen

    fun getNfcReaderScreen_g2sfr00(cardType: String, fromRegistration: Boolean): FragmentScreen

    fun getBarcodeScannerScreen_g2sfr00(cardType: String, scannerCardType: ScannerCardType): FragmentScreen

    /**
     * sectorNumber, like aggregationId above, is nullable without a default and must always be
     * passed.
     */
    fun getNfcWriter(card: Parcelable, invoiceId: String, sectorNumber: Int?): FragmentScreen

    /**
     * registrationFlowTypes is a Set, so a repeated flow type collapses to a single entry.
     */
    fun getChoosingAddCardTypeScreen_g2sfr00(cardType: String, registrationFlowTypes: Set<RegistrationFlowType>): FragmentScreen

    fun getRegionSelectionScreen(isPartOfAuthFlow: Boolean, isFromRegistration: Boolean = false): FragmentScreen

    fun getRegisterLocalCardByNumberScreen(): FragmentScreen

    fun getEnteringTransportCardRequisites_UN_lCwQ(cardNumber: String?, cardType: String, registrationFlowType: RegistrationFlowType): FragmentScreen

    /**
     * Takes only a FragmentScreen, unlike navigateToScreen, which accepts any Screen.
     */
    fun replaceScreen(screen: FragmentScreen)

    /**
     * From here on the factories return DialogFragment instances rather than Cicerone screens, so
     * their results cannot be handed to navigateToScreen or replaceScreen.
     */
    fun getSingleChoiceBottomDialog(model: SingleChoiceBottomSheetModel): DialogFragment

    fun getMultipleChoiceBottomDialog(model: MultipleChoiceBottomSheetModel): DialogFragment

    fun getActionBottomDialog(model: ActionBottomSheetModel): DialogFragment

    /**
     * Unlike the model-based dialogs around it, this one takes raw values. Only requestCode and
     * qrcPayload are required.
     */
    fun getBankListBottomDialog(requestCode: Int, qrcPayload: String, resultPayload: Parcelable? = null, title: ResourceString? = null): DialogFragment

    fun getTicketDetailsBottomDialog(model: TicketDetailsBottomSheetModel): DialogFragment

    fun getTextInputBottomDialog(model: TextInputBottomSheetModel): DialogFragment

    fun getDateTimePickerBottomDialog(model: DateTimeBottomSheetModel): DialogFragment

    fun getSupportDialog(model: SupportBottomSheetModel): DialogFragment

    fun getGpbConfirmBottomDialog(model: GpbConfirmBottomSheetModel): DialogFragment

    fun getLceStatePopupScreen(model: LceStatePopupScreenModel): DialogFragment

    fun getAdvertisementPopupScreen(model: AdvertisementPopupScreenModel): DialogFragment

    fun getNewDocumentsPopupScreen(): DialogFragment

    fun getChoosingReplenishTypeBottomSheetScreen(model: Parcelable): DialogFragment

    fun getChoosingEcartaReplenishFlowTypeBottomSheetScreen(model: Parcelable): DialogFragment

    /**
     * These four pin-code entry points return nothing, so the caller receives no screen to route.
     */
    fun enterPinCodeForChangePin()

    fun createPinCodeForSetPin()

    fun enterPinCodeForLogin()

    fun enterPinCodeForPinOff()

    /**
     * Registers a listener for one key and returns the Cicerone handler the caller disposes to
     * stop listening. Register it before the matching sendResultToGlobalRouter call so the result
     * has a receiver.
     */
    fun setResultGlobalRouterListener(key: String, listener: ResultListener): ResultListenerHandler

    /**
     * data is typed Any?, so a listener must cast it to whatever the sender posted under that key,
     * and null is a permitted value.
     */
    fun sendResultToGlobalRouter(key: String, data: Any?)

    fun navigateToOnboardingScreen()

    fun backToDashboard()

    /**
     * The default builds a fresh HomePage.Dashboard() on every call that omits startPage.
     */
    fun navigateToHome(startPage: HomePage = HomePage.Dashboard())

    fun changePasswordFromSettings(phone: String, isEasyPassword: Boolean, maskedEmail: String?)

    fun logout(phone: String?)

    fun backToTrainTicketScreen()

    fun navigateToRegion(isFromRegistration: Boolean)

    /**
     * Keys for the global result channel. A sender and a listener meet only when their key values
     * are equal, whatever the constants are called.
     */
    companion object {
        const val RESULT_BANK_CARD_ADDED = "RESULT_BANK_CARD_ADDED"
        const val RESULT_DELETE_CARD_SUCCESS = "RESULT_DELETE_CARD_SUCCESS"
        const val RESULT_CREATE_PIN_SUCCESS = "RESULT_CREATE_PIN_SUCCESS"
        const val RESULT_TRANSPORT_CARD_REFILLED = "RESULT_TRANSPORT_CARD_REFILLED"
        // The value differs from the constant's name, so match on the constant itself rather than
        // on a retyped string.
        const val RESULT_TRANSPORT_CARD_RECORDED_PAYMENT = "RESULT_TRANSPORT_CARD_RRECORDED_PAYMENT"
        const val RESULT_SETTINGS_OLD_PIN_ENTERED = "RESULT_SETTINGS_OLD_PIN_ENTERED"
        const val RESULT_DELETE_TRANSPORT_CARD = "RESULT_DELETE_TRANSPORT_CARD"
        const val RESULT_RENAME_TRANSPORT_CARD = "RESULT_RENAME_TRANSPORT_CARD"
        const val RESULT_CARDS_ORDER_CHANGED = "RESULT_CARDS_ORDER_CHANGED"
        const val RESULT_RENAME_CARD_SUCCESS = "RESULT_RENAME_CARD_SUCCESS"
        const val RESULT_WEB_ACTION_EXIT = "RESULT_WEB_ACTION_EXIT"
        const val RESULT_UNRECORDED_PAYMENT = "RESULT_UNRECORDED_PAYMENT"
        const val RESULT_DEBT_PAYED = "RESULT_DEBT_PAYED"
        const val RESULT_STORIES_PREVIEW_CLOSED = "RESULT_STORIES_PREVIEW_CLOSED"

        const val RESULT_TRANSPORT_CARD_ADDED = "RESULT_TRANSPORT_CARD_ADDED"
        const val RESULT_LOCAL_CARD_ADDED = "RESULT_LOCAL_CARD_ADDED"
        const val RESULT_BUY_QR_TICKET = "RESULT_BUY_QR_TICKET"
        const val RESULT_DASHBOARD_TICKET_BUY_SUCCESS = "RESULT_DASHBOARD_TICKET_BUY_SUCCESS"
        const val RESULT_BUY_NSPK_QR_TICKET_SUCCESS = "RESULT_BUY_NSPK_QR_TICKET_SUCCESS"
        const val RESULT_BUY_TRAIN_TICKET = "RESULT_BUY_TRAIN_TICKET"
        const val RESULT_TRAIN_STATION_FROM_TO_FAVORITE = "RESULT_TRAIN_STATION_FROM_TO_FAVORITE"
        const val RESULT_TRAIN_STATION_FROM_TO = "RESULT_TRAIN_STATION_FROM_TO"
        const val RESULT_BUY_CHOOSE_BACK_TICKET = "RESULT_BUY_CHOOSE_BACK_TICKET"
        const val RESULT_CREATE_SUBSCRIPTION = "RESULT_CREATE_SUBSCRIPTION"
        // An alias rather than a new key: a result sent as RESULT_REPLENISH_BALANCE reaches
        // listeners of RESULT_BANK_CARD_ADDED, and the reverse also holds.
        const val RESULT_REPLENISH_BALANCE = RESULT_BANK_CARD_ADDED
        const val RESULT_NOTIFICATIONS_UPDATED = "RESULT_NOTIFICATIONS_UPDATED"

        const val ACTION_DIALOG_PAYLOAD_DATA_KEY = "ACTION_DIALOG_PAYLOAD_DATA_KEY"

        const val RESULT_MUNICIPALITY_SELECTED = "RESULT_MUNICIPALITY_SELECTED"
        // Its value equals RESULT_BARCODE_SCANNED's, so a listener on either key receives results
        // sent under both.
        const val RESULT_QRCODE_SCANNED = "BARCODE_SCANNED"
        const val RESULT_BARCODE_SCANNED = "BARCODE_SCANNED"
        const val RESULT_NFC_SCANNED = "RESULT_NFC_SCANNED"
    }

}
