/*
 * A compound ConstraintLayout inflates the card header layout into itself and fills it from a
 * CardInfoHeaderModel in populate. Child views are looked up lazily, so the layout must already be
 * inflated when they are first used.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.imageviewutils.loadImage
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.CardInfoHeaderModel

class CardInfoHeaderView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * The lookup runs on first access, after init has inflated the layout. The cast throws if the
     * id is missing or names a different view type.
     */
    private val cardName: TextView by unsafeLazy { findViewById<View>(R.id.card_name) as TextView }
    private val cardDescription: TextView by unsafeLazy { findViewById<View>(R.id.card_description) as TextView }
    private val cardTkNumber: TextView by unsafeLazy { findViewById<View>(R.id.card_tk_number) as TextView }
    private val cardBalance: TextView by unsafeLazy { findViewById<View>(R.id.card_balance) as TextView }
    private val attentionText: TextView by unsafeLazy { findViewById<View>(R.id.attention_text) as TextView }
    private val cardImage: ImageView by unsafeLazy { findViewById<View>(R.id.card_image) as ImageView }
    private val lockCardCover: FrameLayout by unsafeLazy { findViewById<View>(R.id.lock_card_cover) as FrameLayout }

    /**
     * Inflating with this as root adds the layout's views as children of this view, which is what
     * lets findViewById on this view resolve them.
     */
    init {
        LayoutInflater.from(context)
            .inflate(R.layout.layout_card_info_header_view, this)
    }

    fun populate(
        model: CardInfoHeaderModel,
    ) {
        cardName.text = model.cardName.getString(context)
        cardDescription.text = model.cardDescription.getString(context)
        // The number is shown and set only when it is non-null. A null number leaves the view's
        // visibility and text as they already were.
        model.cardNumber?.let {
            cardTkNumber.isVisible = true
            cardTkNumber.text = it.getString(context)
        }

        // The when covers both ImageSource cases. A Url source is loaded with ic_card_default
        // passed to loadImage.
        when (val imageSource = model.imageSource) {
            is ImageSource.Resource -> {
                cardImage.setImageResource(imageSource.res)
            }
            is ImageSource.Url -> {
                cardImage.loadImage(imageSource.url, R.drawable.ic_card_default)
            }
        }
        // The balance is a plain string. Like the number, it is only shown and set when it is
        // non-null.
        model.balance?.let {
            cardBalance.isVisible = true
            cardBalance.text = it
        }
        // A null attention item hides both the lock cover and the text. Otherwise both are shown,
        // and the text and colour come from the item, with the colour resolved through
        // context.getColor.
        model.attentionItem.let {
            if (it == null) {
                lockCardCover.isGone = true
                attentionText.isGone = true
            } else {
                lockCardCover.isVisible = true
                attentionText.isVisible = true
                attentionText.text = it.text.getString(resources)
                attentionText.setTextColor(context.getColor(it.itemColor))
            }
        }
    }
}
