/*
 * Creates and binds wallet rows for the recycler. A full bind goes through
 * TariffWalletItemView.populate. An EnteredSumChanged payload from the diff callback only
 * refreshes the error text. The sum listener is attached once, when the holder is created, rather
 * than on every bind.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.recycler

import android.view.View
import com.lansatec.recycler.RowViewHolder
import com.lansatec.recycler.RowViewHolderCreator
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffWalletItem

class TariffWalletRowViewHolderCreator(
    private val onSumTextChanged: (String) -> Unit
) : RowViewHolderCreator<TariffWalletItemView, TariffWalletItem, Nothing>(R.layout.item_tariff_wallet) {

    override fun populate(view: TariffWalletItemView, item: TariffWalletItem, listener: Nothing?) {
        view.populate(item)
    }

    /**
     * The payload's enteredSum is not written back into the input; only the error text is applied,
     * so the field keeps what was typed.
     */
    override fun populatePayload(view: TariffWalletItemView, item: TariffWalletItem, payload: Any) {
        when(payload){
            is Payload.EnteredSumChanged -> view.setSumInputHintError(errorText = payload.errorText)
        }
    }

    override fun createInstance(itemView: View): RowViewHolder<TariffWalletItemView, TariffWalletItem, Nothing> {
        val rowViewHolder = super.createInstance(itemView)
        // The cast requires the root of item_tariff_wallet to be a TariffWalletItemView; any other
        // root throws ClassCastException.
        val tariffWalletItemView = itemView as TariffWalletItemView
        tariffWalletItemView.setOnSumChanged(onSumTextChanged)
        return rowViewHolder
    }

    /**
     * Partial-update payloads for wallet rows, produced by TariffTypesDiffUtilCallback.
     */
    sealed interface Payload {
        class EnteredSumChanged(
            val enteredSum: Int?,
            val errorText: ResourceString?
        ) : Payload
    }
}
