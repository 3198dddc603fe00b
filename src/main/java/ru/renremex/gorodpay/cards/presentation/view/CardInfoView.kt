/*
 * Fills a card row from a CardInfoItem in one populate pass: the title and its text appearance,
 * the masked number, an optional description, the balance state, the icon, and an optional
 * attention message with a cover over the card. Each optional part is set to VISIBLE or GONE on
 * every call, so a reused view keeps nothing from the previous model. The ImageSource subtype
 * decides how the icon is loaded. setAttentionMessage builds the attention text as a spannable
 * with the icon after it.
 */
package ru.renremex.gorodpay.cards.presentation.view

import android.content.Context
import android.text.SpannableStringBuilder
import android.text.style.ImageSpan
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.presentation.recycler.AttentionItem
import ru.renremex.gorodpay.cards.presentation.recycler.CardInfoItem
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.imageviewutils.loadImage

/**
 * «Card info» custom view component implementation
 */
class CardInfoView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each child is found by id in this view's hierarchy, and the !! throws when a lookup finds
     * nothing, so the layout must contain all eight ids.
     */
    private val icon by unsafeLazy { findViewById<ImageView>(R.id.card_icon_gpb)!! }
    private val name by unsafeLazy { findViewById<TextView>(R.id.card_name_gpb)!! }
    private val maskedNumber by unsafeLazy { findViewById<TextView>(R.id.number_mask_gpb)!! }
    private val description by unsafeLazy { findViewById<TextView>(R.id.description)!! }
    private val balance by unsafeLazy { findViewById<TextView>(R.id.balance)!! }
    private val attentionItem by unsafeLazy { findViewById<TextView>(R.id.attention_item)!! }
    private val lockCardCover by unsafeLazy { findViewById<FrameLayout>(R.id.lock_card_cover)!! }
    private val shimmer by unsafeLazy { findViewById<ShimmerFrameLayout>(R.id.balance_shimmer)!! }

    fun populate(model: CardInfoItem) {
        name.text = model.name.getString(context)
        name.setTextAppearance(model.nameStyle)
        // An empty number hides the field; any other string, even whitespace, is shown.
        if (model.appearance.number != "") {
            maskedNumber.text = model.appearance.number
            maskedNumber.visibility = View.VISIBLE
        } else {
            maskedNumber.visibility = View.GONE
        }
        if (model.description != null) {
            description.text = model.description!!.getString(context)
            description.visibility = View.VISIBLE
        } else {
            description.visibility = View.GONE
        }
        when {
            // The shimmer comes first, then the sum; if neither applies, the balance is hidden and
            // the shimmer is stopped and hidden.
            model.isBalanceShimmerVisible -> {
                shimmer.visibility = View.VISIBLE
                shimmer.showShimmer(true)
                balance.visibility = View.GONE
            }

            model.sum != null -> {
                balance.text = model.sum!!.getString(context)
                balance.visibility = View.VISIBLE
                shimmer.hideShimmer()
                shimmer.visibility = View.GONE
            }

            else -> {
                balance.visibility = View.GONE
                shimmer.hideShimmer()
                shimmer.visibility = View.GONE
            }
        }
        // A Resource image is set directly by id, while a Url image goes through loadImage with
        // ic_card_default passed alongside the URL.
        when (val image = model.appearance.image) {
            is ImageSource.Resource -> {
                icon.setImageResource(image.res)
            }

            is ImageSource.Url -> {
                icon.loadImage(
                    image.url,
                    R.drawable.ic_card_default
                )
            }
        }
        // The attention message and lockCardCover always share visibility, so the cover appears
        // only when there is a message.
        if (model.attentionItem != null) {
            setAttentionMessage(model.attentionItem!!)
            attentionItem.visibility = View.VISIBLE
            lockCardCover.visibility = View.VISIBLE
        } else {
            attentionItem.visibility = View.GONE
            lockCardCover.visibility = View.GONE
        }

    }

    private fun setAttentionMessage(model: AttentionItem) {

        val builder = SpannableStringBuilder()

        val text = model.text.getString(context)
        builder.append(text)
        model.attentionIcon?.let {
            // Appends a space after the message, then one more space carrying an ImageSpan, which
            // draws the icon in place of that character right after the text; 0 is passed as the
            // span flags.
            builder.append(" ").append(" ", ImageSpan(context, it), 0)
        }

        attentionItem.apply {
            setText(builder)
            // itemColor is a color resource id resolved through the context, and it colours the
            // whole message text.
            setTextColor(context.getColor(model.itemColor))

        }
    }
}
