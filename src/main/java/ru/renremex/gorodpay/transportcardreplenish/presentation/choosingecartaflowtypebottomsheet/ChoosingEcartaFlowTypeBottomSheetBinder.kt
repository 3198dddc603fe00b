/*
 * Turns store labels from the ecarta flow-type bottom sheet into two kinds of output. Some go as
 * UI labels pushed into labelSubject for its subscriber. Others become navigation calls on
 * featuresMediator. Labels that leave the sheet first emit Dismiss and then navigate or log out.
 * Popups and the replenish-type chooser are sent as ShowDialog labels, and their fragment is built
 * by a lambda only when it is invoked. No state is kept apart from the subject and the injected
 * mediator.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.choosingecartaflowtypebottomsheet

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.store.UnicastSubject

import javax.inject.Inject

import ru.renremex.gorodpay.cards.domain.TransportCard
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isEcartaTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isAngarskTransportCard
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isMurmanskTransportCard
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.navigation.FeaturesMediator
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingecartaflowtypebottomsheet.ChoosingEcartaFlowTypeBottomSheetStore
import ru.renremex.gorodpay.transportcardreplenish.domain.choosingreplenishtypebottomsheet.ChoosingReplenishTypeBottomSheetScreenModel
import ru.renremex.gorodpay.transportcardreplenish.domain.nfcinformation.NfcInformation
import ru.renremex.gorodpay.transportcardreplenish.presentation.nfcInformationScreen
import ru.renremex.gorodpay.transportcardreplenish.presentation.transportCardReplenishScreen

class ChoosingEcartaFlowTypeBottomSheetBinder @Inject constructor(
    @FragmentRouter(ChoosingEcartaFlowTypeBottomSheetFragment::class)
    private val featuresMediator: FeaturesMediator,
    store: ChoosingEcartaFlowTypeBottomSheetStore,
    dispatchers: DispatchersProvider,
) : SimpleBinder<ChoosingEcartaFlowTypeBottomSheetStore.Intent, ChoosingEcartaFlowTypeBottomSheetStore.State, ChoosingEcartaFlowTypeBottomSheetStore.Label,
        ChoosingEcartaFlowTypeBottomSheetView>(store = store, dispatchers = dispatchers) {
    /**
     * The only outlet for UI labels. Each handler below only calls onNext on it and never reads
     * it.
     */
    val labelSubject: UnicastSubject<ChoosingEcartaFlowTypeBottomSheetView.UiLabel> =
        UnicastSubject()

    /**
     * Back only closes the sheet. Logout, NFC information and the replenish screen close it before
     * acting. ShowPopup and OpenChoosingReplenishTypeScreen keep it open and stack a dialog.
     */
    override fun handleLabel(label: ChoosingEcartaFlowTypeBottomSheetStore.Label) {
        when (label) {
            is ChoosingEcartaFlowTypeBottomSheetStore.Label.Back -> {
                labelSubject.onNext(ChoosingEcartaFlowTypeBottomSheetView.UiLabel.Dismiss)
            }

            is ChoosingEcartaFlowTypeBottomSheetStore.Label.Logout -> {
                // Dismiss is emitted before logout is requested, so the sheet's close label comes
                // first in order.
                labelSubject.onNext(ChoosingEcartaFlowTypeBottomSheetView.UiLabel.Dismiss)
                featuresMediator.logout(
                    phone = label.phone,
                )
            }

            is ChoosingEcartaFlowTypeBottomSheetStore.Label.ShowPopup -> {
                showDialog(model = label.model)
            }

            is ChoosingEcartaFlowTypeBottomSheetStore.Label.OpenNfcInformation -> {
                openNfcInformation(label.card)
            }

            is ChoosingEcartaFlowTypeBottomSheetStore.Label.OpenTransportCardReplenishScreen -> {
                openReplenishScreen(label)
            }

            is ChoosingEcartaFlowTypeBottomSheetStore.Label.OpenChoosingReplenishTypeScreen -> {
                openChooseReplenishTypeScreen(label)
            }
        }
    }

    /**
     * Dismiss is sent before the card type is checked. A card matching no branch therefore still
     * closes the sheet, then hits the elvis return and opens nothing.
     */
    private fun openNfcInformation(card: TransportCard) {
        labelSubject.onNext(ChoosingEcartaFlowTypeBottomSheetView.UiLabel.Dismiss)
        // Branches are tried in order and the first match wins, so a type that passed several
        // checks would get the ecarta content. The third constructor argument is passed by
        // position and holds the three description strings.
        val information = when {
            card.type.isEcartaTransportCard() -> NfcInformation(
                title = ResourceString.Res(R.string.ecarta_nfc_information_title),
                imageRes = R.drawable.ic_nfc_information_ecarta,
                listOf(
                    ResourceString.Res(R.string.ecarta_nfc_information_description_1),
                    ResourceString.Res(R.string.ecarta_nfc_information_description_2),
                    ResourceString.Res(R.string.ecarta_nfc_information_description_3),
                ),
            )

            // Angarsk and Murmansk share the default title and descriptions and differ only in
            // their image.
            card.type.isAngarskTransportCard() -> NfcInformation(
                title = ResourceString.Res(R.string.default_nfc_information_title),
                imageRes = R.drawable.ic_nfc_information_angarsk,
                listOf(
                    ResourceString.Res(R.string.default_nfc_information_description_1),
                    ResourceString.Res(R.string.default_nfc_information_description_2),
                    ResourceString.Res(R.string.default_nfc_information_description_3),
                ),
            )

            card.type.isMurmanskTransportCard() -> NfcInformation(
                title = ResourceString.Res(R.string.default_nfc_information_title),
                imageRes = R.drawable.ic_nfc_information_murmansk,
                listOf(
                    ResourceString.Res(R.string.default_nfc_information_description_1),
                    ResourceString.Res(R.string.default_nfc_information_description_2),
                    ResourceString.Res(R.string.default_nfc_information_description_3),
                ),
            )

            else -> null
        } ?: return

        // The screen is given both the chosen texts and the card itself.
        val screen = nfcInformationScreen(information = information, card = card)
        featuresMediator.navigateToScreen(screen)
    }

    private fun openReplenishScreen(label: ChoosingEcartaFlowTypeBottomSheetStore.Label.OpenTransportCardReplenishScreen) {
        labelSubject.onNext(ChoosingEcartaFlowTypeBottomSheetView.UiLabel.Dismiss)
        // Tariff and card are forwarded unchanged from the label.
        val screen = transportCardReplenishScreen(
            tariff = label.tariff, transportCard = label.card,
        )
        featuresMediator.navigateToScreen(screen)
    }

    /**
     * Unlike the other navigation paths, no Dismiss is emitted here, so the chooser dialog is
     * requested while the sheet stays open.
     */
    private fun openChooseReplenishTypeScreen(label: ChoosingEcartaFlowTypeBottomSheetStore.Label.OpenChoosingReplenishTypeScreen) {
        // Built once, outside the lambda, so every call of dialogProvider reuses this same model.
        val screenModel = ChoosingReplenishTypeBottomSheetScreenModel(
            card = label.card,
            tariffs = label.tariffs,
        )
        // A fixed request code of -1 is used, the same value showDialog uses when the model has
        // none.
        labelSubject.onNext(
            ChoosingEcartaFlowTypeBottomSheetView.UiLabel.ShowDialog(
                requestCode = -1,
                dialogProvider = {
                    featuresMediator.getChoosingReplenishTypeBottomSheetScreen(screenModel)
                },
            ),
        )
    }

    /**
     * A model with requestCode 7 gives ShowDialog(7, …). A null requestCode falls back to -1.
     */
    private fun showDialog(model: LceStatePopupScreenModel) {
        val requestCode = model.requestCode

        labelSubject.onNext(
            ChoosingEcartaFlowTypeBottomSheetView.UiLabel.ShowDialog(
                requestCode = requestCode ?: -1,
                dialogProvider = { featuresMediator.getLceStatePopupScreen(model) },
            ),
        )
    }
}
