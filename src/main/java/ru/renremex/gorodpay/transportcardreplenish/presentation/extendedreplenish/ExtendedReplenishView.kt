/*
 * Defines the contract for the extended transport-card replenishment screen. The view renders a
 * Model and sends ExtendedReplenishStore intents, with back-press handling inherited from
 * BaseBackView. Separate UiLabel events carry one-off requests to the host: showing a dialog, or
 * opening replenishment for a chosen tariff type.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish

import androidx.fragment.app.DialogFragment
import com.lansatec.recycler.BaseListItem
import com.dravotra.mvi.backpress.BaseBackView
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.cards.presentation.recycler.TransportCardInfoReplenishItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.state.ActionState
import ru.renremex.gorodpay.paymentcards.presentation.view.PaymentTypeLayoutItem
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.ExtendedReplenishStore
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.CurrentTariffInfo

interface ExtendedReplenishView : BaseBackView<ExtendedReplenishView.Model, ExtendedReplenishStore.Intent> {
    /**
     * Visibility is held as independent boolean flags, not derived from currentTariffInfo, which
     * may be null.
     */
    data class Model(
        val screenState: ActionState,
        val transportCardItem: TransportCardInfoReplenishItem,
        val tariffTypesTabs: List<BaseListItem>,
        val currentTariffType: TypedTariff.Type,
        val currentTariffInfo: CurrentTariffInfo?,
        val isCurrentTariffVisible: Boolean,
        val isMetroVisible: Boolean,
        val isPlaceholderVisible: Boolean,
        val isShowTariffsButtonVisible: Boolean,
        val paymentTypeLayoutItem: PaymentTypeLayoutItem
    ) {
        /**
         * Declared in the class body, so it is left out of equals, hashCode, toString and copy
         * parameters. It is taken again from transportCardItem on every construction, copies
         * included.
         */
        val cardName: ResourceString = transportCardItem.name
    }

    interface UiLabel {
        /**
         * The dialog is built through the factory only when the label is handled, not when the
         * label is created.
         */
        class ShowDialog(
            val requestCode: Int,
            val dialogProvider: () -> DialogFragment
        ) : UiLabel

        class ShowReplenish(
            val type: TypedTariff.Type
        ) : UiLabel
    }
}
