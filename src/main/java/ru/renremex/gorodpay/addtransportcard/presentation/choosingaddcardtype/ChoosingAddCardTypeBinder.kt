/*
 * Connects ChoosingAddCardTypeStore to its view. Store states are mapped on the default dispatcher
 * into a view model of menu items plus a fixed title. View events go back to the store as intents,
 * and store labels become navigation. For the NFC, barcode and QR paths, a global result listener
 * is registered first and then the screen is opened; the result forwards to the requisites screen
 * with the number and a matching RegistrationFlowType. The listener handles are kept in fields so
 * onCleared can dispose them.
 */
package ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype

import com.dravotra.mvi.BaseBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.arkivanov.mvikotlin.extensions.coroutines.events
import com.arkivanov.mvikotlin.extensions.coroutines.labels
import com.arkivanov.mvikotlin.extensions.coroutines.states
import com.github.terrakok.cicerone.ResultListenerHandler
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.withContext
import javax.inject.Inject
import ru.renremex.gorodpay.addtransportcard.R
import ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype.ChoosingAddCardTypeStore
import ru.renremex.gorodpay.addtransportcard.presentation.enteringCardRequisitesScreen_qvdpPI4
import ru.renremex.gorodpay.addtransportcard.presentation.nfcReaderScreen_g2sfr00
import ru.renremex.gorodpay.addtransportcard.presentation.choosingaddcardtype.recycler.MenuListItem
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.RegistrationFlowType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.ScannerCardType
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter

/**
 * Связывает store с View: преобразует состояния в модели View
 * и обрабатывает лейблы навигации.
 */
class ChoosingAddCardTypeBinder @Inject constructor(
    @FragmentRouter(ChoosingAddCardTypeFragment::class)
    private val router: AppRouter,
    private val featuresMediator: FeaturesMediator,
    store: ChoosingAddCardTypeStore,
    dispatchers: DispatchersProvider
) : BaseBinder<ChoosingAddCardTypeStore.Intent, ChoosingAddCardTypeStore.State, ChoosingAddCardTypeStore.Label,
        ChoosingAddCardTypeStore.Intent, ChoosingAddCardTypeView.Model, ChoosingAddCardTypeView>(
    store, dispatchers
) {
    /**
     * Each handle is set when its navigation runs and stays null otherwise; onCleared disposes
     * whatever is held.
     */
    private var nfcReaderResultListenerHandler: ResultListenerHandler? = null
    private var barcodeScannerResultListenerHandler: ResultListenerHandler? = null
    private var qrcodeScannerResultListenerHandler: ResultListenerHandler? = null

    /**
     * Runs on the default dispatcher, so building the list is off the caller's thread. Each menu
     * item becomes one MenuListItem (three menu items give three rows), and the title is always
     * the same string resource.
     */
    private val stateToModel: suspend (ChoosingAddCardTypeStore.State) -> ChoosingAddCardTypeView.Model = { state ->
        withContext(dispatchers.default) {
            val items = state.menuItems.map {
                MenuListItem(it)
            }
            ChoosingAddCardTypeView.Model(
                items,
                ResourceString.Res(R.string.choosing_add_card_type_title)
            )
        }
    }

    /**
     * mapLatest cancels an unfinished mapping when a newer state arrives, so the view receives
     * only the model for the latest state.
     */
    override fun modelFlow(): Flow<ChoosingAddCardTypeView.Model> =
        store.states.mapLatest(stateToModel)

    override fun labelFlow(): Flow<ChoosingAddCardTypeStore.Label> =
        store.labels

    override fun intentFlow(view: ChoosingAddCardTypeView): Flow<ChoosingAddCardTypeStore.Intent> =
        view.events

    /**
     * Back exits through the fragment router; every other label opens a screen through
     * featuresMediator.
     */
    override fun handleLabel(label: ChoosingAddCardTypeStore.Label) {
        when (label) {
            is ChoosingAddCardTypeStore.Label.Back -> {
                router.exit()
            }
            is ChoosingAddCardTypeStore.Label.NavigateToBarcodeScannerScreen -> {
                navigateToBarcodeScannerScreen(label.cardType.value)
            }
            is ChoosingAddCardTypeStore.Label.NavigateToQrcodeScannerScreen -> {
                navigateToQrcodeScannerScreen(label.cardType.value)
            }
            is ChoosingAddCardTypeStore.Label.NavigateToEnteringRequisitesScreen -> {
                navigateToEnteringRequisitesScreen(label.cardType.value)
            }
            is ChoosingAddCardTypeStore.Label.NavigateToNfcReaderScreen -> {
                navigateToNfcReaderScreen(label.cardType.value)
            }
        }
    }

    private fun navigateToNfcReaderScreen(cardType: String) {
        // The listener is registered before navigating, so the NFC screen's result already has a
        // receiver. The result is cast to a non-null String and passed as the scanned number with
        // the NFC flow type.
        nfcReaderResultListenerHandler = featuresMediator.setResultGlobalRouterListener("RESULT_NFC_SCANNED") { cardNumber ->
            navigateToEnteringRequisitesScreen(cardType, cardNumber as String, RegistrationFlowType.NFC)
        }
        featuresMediator.navigateToScreen(nfcReaderScreen_g2sfr00(cardType, false))
    }

    /**
     * The defaults describe manual entry: no prefilled number and MANUAL. The manual label uses
     * them, and the scanner and NFC callbacks override both.
     */
    private fun navigateToEnteringRequisitesScreen(
        cardType: String,
        cardNumber: String? = null,
        registrationFlowType: RegistrationFlowType = RegistrationFlowType.MANUAL
    ) {
        val screen = enteringCardRequisitesScreen_qvdpPI4(cardNumber, cardType, registrationFlowType)
        featuresMediator.navigateToScreen(screen)
    }

    private fun navigateToBarcodeScannerScreen(cardType: String) {
        barcodeScannerResultListenerHandler = featuresMediator.setResultGlobalRouterListener("BARCODE_SCANNED") { cardNumber ->
            val applicableCardNumber = cardNumber as? String
            // An empty result or one that is not a String falls back to MANUAL. For example, null
            // gives MANUAL with no number, "" gives MANUAL with an empty number, and "1234" gives
            // BARCODE with that number prefilled.
            val registrationFlowType = if (applicableCardNumber.isNullOrEmpty())
                RegistrationFlowType.MANUAL
            else RegistrationFlowType.BARCODE
            navigateToEnteringRequisitesScreen(cardType, applicableCardNumber, registrationFlowType)
        }
        // The scanner screen comes from featuresMediator, and ScannerCardType tells it which code
        // format to read.
        featuresMediator.navigateToScreen(featuresMediator.getBarcodeScannerScreen_g2sfr00(cardType, ScannerCardType.BARCODE))
    }

    private fun navigateToQrcodeScannerScreen(cardType: String) {
        // Handled the same way as the barcode path, also under the BARCODE_SCANNED key, but a
        // non-empty result is marked QRCODE.
        qrcodeScannerResultListenerHandler = featuresMediator.setResultGlobalRouterListener("BARCODE_SCANNED") { cardNumber ->
            val applicableCardNumber = cardNumber as? String
            val registrationFlowType = if (applicableCardNumber.isNullOrEmpty())
                RegistrationFlowType.MANUAL
            else RegistrationFlowType.QRCODE
            navigateToEnteringRequisitesScreen(cardType, applicableCardNumber, registrationFlowType)
        }
        featuresMediator.navigateToScreen(featuresMediator.getBarcodeScannerScreen_g2sfr00(cardType, ScannerCardType.QRCODE))
    }

    /**
     * The listeners are disposed and their fields cleared before super.onCleared, so the handles
     * do not outlive the binder.
     */
    override fun onCleared() {
        nfcReaderResultListenerHandler?.dispose()
        nfcReaderResultListenerHandler = null
        barcodeScannerResultListenerHandler?.dispose()
        barcodeScannerResultListenerHandler = null
        qrcodeScannerResultListenerHandler?.dispose()
        qrcodeScannerResultListenerHandler = null
        super.onCleared()
    }

}
