/*
 * Holds one suggestion chip. The click listener is attached once at creation and reads
 * absoluteAdapterPosition only when tapped, so rebinding just updates the text and enabled flag.
 */
package ru.renremex.gorodpay.coreui.view.input.amountinput

import androidx.recyclerview.widget.RecyclerView
import ru.renremex.gorodpay.coreui.databinding.ButtonAmountLayoutBinding

internal class GpbAmountInputChipsViewHolder(
    onItemClick: (Int) -> Unit,
    private val binding: ButtonAmountLayoutBinding
) : RecyclerView.ViewHolder(binding.root) {

    init {
        binding.suggest.setOnClickListener {
            onItemClick(absoluteAdapterPosition)
        }
    }

    fun bind(suggestion: String, isEnabled: Boolean) {
        binding.suggest.text = suggestion
        binding.suggest.isEnabled = isEnabled
    }
}
