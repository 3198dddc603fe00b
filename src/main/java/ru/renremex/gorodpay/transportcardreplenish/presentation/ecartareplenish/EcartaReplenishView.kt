/*
 * Sets the contract for the replenish screen's view. The binder renders Model states, and the view
 * sends EcartaReplenishStore.Intent values back, with back handling from BaseBackView. One-off
 * events that are not part of the state come through UiLabel.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish

import androidx.fragment.app.DialogFragment
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.cards.presentation.recycler.TransportCardInfoReplenishItem
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaReplenishStore
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish.EcartaTariffType
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffWalletItem
import ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.recycler.EcartaTariffItem

interface EcartaReplenishView :
    BaseBackView<EcartaReplenishView.Model, EcartaReplenishStore.Intent> {

    interface UiLabel {
        /**
         * The dialog comes from a lambda, so the fragment creates it only when it handles the
         * label. requestCode becomes the dialog's target request code and selects the matching
         * branch in the fragment's onActivityResult.
         */
        class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment,
        ) : UiLabel
    }

    /**
     * Holds the full screen state: card info, the chosen tariff type, wallet and tickets flags,
     * the wallet item, the tariff list and the payment block.
     */
    data class Model(
        val cardInfo: TransportCardInfoReplenishItem,
        val selectedTariffType: EcartaTariffType,
        val walletAvailable: Boolean,
        val ticketsAvailable: Boolean,
        val tariffWalletItem: TariffWalletItem,
        val ecartaTariffItems: List<EcartaTariffItem>,
        val paymentTypeLayoutItem: PaymentTypeLayoutItem,
    )
}
