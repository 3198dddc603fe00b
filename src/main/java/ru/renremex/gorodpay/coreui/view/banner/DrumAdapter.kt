/*
 * Recycler adapter that binds a repeating strip of drum cards. setItems replaces the list and
 * refreshes it. The adapter then reports an enormous item count and maps every adapter position
 * back onto the real list by remainder, so scrolling never reaches an end. Each card shows text,
 * an image, or both, over its own background color.
 */
package ru.renremex.gorodpay.coreui.view.banner

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.cardview.widget.CardView
import androidx.recyclerview.widget.RecyclerView

import ru.renremex.gorodpay.coreui.R

class DrumAdapter: RecyclerView.Adapter<DrumAdapter.ViewHolder>() {

    /**
     * Backing list, owned and replaced only through setItems.
     */
    private val items: MutableList<DrumItem> = mutableListOf()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        val view = LayoutInflater.from(parent.context).inflate(R.layout.item_drum, parent, false)
        return ViewHolder(view)
    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // This guard keeps the remainder below from dividing by zero. getItemCount also returns
        // zero when the list is empty.
        if(items.isNotEmpty()) {
            // Wraps positions around the real list: with 3 items, position 7 binds item 7 % 3 = 1.
            val item = items[position % items.size]
            holder.textView.text = item.text?.getString(holder.textView.context)
            holder.textView.visibility = if (item.text != null) View.VISIBLE else View.GONE
            // A recycled holder keeps its previous image when the item has none, so the visibility
            // line below hides it.
            item.image?.let { holder.imageView.setImageResource(it) }
            holder.imageView.visibility = if (item.image == null) View.GONE else View.VISIBLE
            holder.cardView.setCardBackgroundColor(item.backgroundColor.getColor(holder.cardView.context))
        }
    }

    // Effectively endless list: items repeat in a loop
    override fun getItemCount(): Int = if(items.isEmpty()) 0 else Int.MAX_VALUE

    /**
     * Clears the list before copying so old items never mix with new ones. A full refresh is
     * needed because every position may now map to a different item.
     */
    fun setItems(newItems: List<DrumItem>) {
        items.clear()
        items.addAll(newItems)
        notifyDataSetChanged()
    }

    class ViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val textView: TextView = itemView.findViewById(R.id.drum_item_text)
        val imageView: ImageView = itemView.findViewById(R.id.drum_item_image)
        val cardView: CardView = itemView.findViewById(R.id.drum_item_container)
    }
}
