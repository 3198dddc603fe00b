/*
 * Shows one tariff row by inflating its binding into itself and filling the type and price texts
 * from a BuyTicketTariffInfoItem.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.buyqrcodeticket.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import ru.renremex.gorodpay.qrcodeticket.databinding.BuyTicketTariffInfoBinding

internal class BuyTicketTariffInfoItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The two-argument inflate adds the layout's views directly to this row, so no extra addView
     * is needed.
     */
    private val binding = BuyTicketTariffInfoBinding.inflate(LayoutInflater.from(context), this)

    fun populate(model: BuyTicketTariffInfoItem) {
        binding.ticketPrice.text = model.price.getString(context)
        binding.ticketType.text = model.ticketType.getString(context)
    }
}
