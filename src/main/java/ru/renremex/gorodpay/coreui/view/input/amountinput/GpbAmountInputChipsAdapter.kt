/*
 * Feeds amount suggestion chips into a RecyclerView. setItems replaces the whole list and state
 * toggles whether the chips are enabled, and both force a full rebind. Every view holder reports
 * clicks by adapter position through one shared lambda. That lambda looks the item up in the
 * current list, then passes both the item and the position to the consumer's callback.
 */
package ru.renremex.gorodpay.coreui.view.input.amountinput

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import ru.renremex.gorodpay.coreui.databinding.ButtonAmountLayoutBinding
import ru.renremex.gorodpay.coreui.view.input.TextInputLayoutState

internal class GpbAmountInputChipsAdapter(
    private val onItemClick: (SuggestionAdapterItem, Int) -> Unit
): RecyclerView.Adapter<GpbAmountInputChipsViewHolder>() {

    private val suggestions: MutableList<SuggestionAdapterItem> = mutableListOf()
    private var isEnabled: Boolean = true

    /**
     * A click from a holder whose position is NO_POSITION, such as one already removed, is
     * dropped, so the list is never indexed with -1.
     */
    private val onClick: (position: Int) -> Unit = { clickedPosition ->
        if (clickedPosition != RecyclerView.NO_POSITION) {
            onItemClick.invoke(suggestions[clickedPosition], clickedPosition)
        }
    }

    override fun onCreateViewHolder(
        viewGroup: ViewGroup,
        viewType: Int
    ): GpbAmountInputChipsViewHolder {
        val binding = ButtonAmountLayoutBinding.inflate(
            LayoutInflater.from(viewGroup.context),
            viewGroup,
            false
        )
        return GpbAmountInputChipsViewHolder(
            onItemClick = onClick,
            binding = binding
        )
    }

    override fun onBindViewHolder(viewHolder: GpbAmountInputChipsViewHolder, position: Int) {
        val suggestion = suggestions[position]
        // Only Amount items are bound. Any other kind keeps the text and enabled flag its recycled
        // view last showed.
        if (suggestion is SuggestionAdapterItem.Amount) {
            viewHolder.bind(suggestion.text, isEnabled)
        }
    }

    override fun getItemCount() = suggestions.size

    fun setItems(suggestions: List<SuggestionAdapterItem>) {
        this.suggestions.apply {
            clear()
            addAll(suggestions)
        }
        // A full refresh is needed because the old and new lists are not compared.
        notifyDataSetChanged()
    }

    fun state(state: TextInputLayoutState) {
        isEnabled = state != TextInputLayoutState.DISABLED
        notifyDataSetChanged()
    }
}
