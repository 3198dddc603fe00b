/*
 * Renders one ride or payment row from a RideOrPaymentItem by copying its icon, texts, formatted
 * sum and optional attention parts into child views. The children are found by id on first access,
 * so populate needs the row layout with those ids already inflated into this view.
 */
package ru.renremex.gorodpay.cards.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isGone
import androidx.core.view.isVisible
import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.cards.presentation.recycler.RideOrPaymentItem
import ru.renremex.gorodpay.cards.presentation.recycler.RideOrPaymentItemType
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy

class RideOrPaymentItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each lookup runs once and is then cached; a missing id makes the cast to a non-null type
     * throw.
     */
    private val iconImageView: ImageView by unsafeLazy { findViewById<View>(R.id.ride_or_payment_icon) as ImageView }
    private val titleImageView: TextView by unsafeLazy { findViewById<View>(R.id.ride_or_payment_title) as TextView }
    private val descriptionImageView: TextView by unsafeLazy { findViewById<View>(R.id.ride_or_payment_description) as TextView }
    private val sumTextView: TextView by unsafeLazy { findViewById<View>(R.id.ride_or_payment_sum) as TextView }
    private val attentionTextView: TextView by unsafeLazy { findViewById<View>(R.id.ride_or_payment_attention) as TextView }
    private val attentionIconImageView: ImageView by unsafeLazy { findViewById<View>(R.id.ride_or_payment_status_icon) as ImageView }

    fun populate(model: RideOrPaymentItem) {
        this.iconImageView.setImageResource(model.icon)

        titleImageView.text = model.title.getString(context)
        // Visibility and text both follow the same nullness, so a null description hides the view
        // and clears its text.
        descriptionImageView.isVisible = model.description != null
        descriptionImageView.text = model.description?.getString(context)
        
        // Used as an expression, this when must cover every item type, so adding a type forces a
        // sum format here.
        sumTextView.text = when (model.itemType) {
            RideOrPaymentItemType.RIDE -> model.sum.spacedCurrencyValueString
            RideOrPaymentItemType.PAYMENT -> model.sum.spacedAndPlusCurrencyValueString
        }
        sumTextView.setTextColor(context.getColor(model.sumColor))
        attentionTextView.isVisible = model.attentionText != null
        attentionTextView.text = model.attentionText?.getString(attentionTextView.context)
        // A null attentionColor leaves the previous color in place, so a reused view keeps the
        // last item's color.
        model.attentionColor?.let {
            attentionTextView.setTextColor(attentionTextView.context.getColor(it))
        }
        attentionIconImageView.isGone = model.attentionIcon == null
        model.attentionIcon?.let { attentionIcon ->
            attentionIconImageView.setImageResource(attentionIcon)
        }
    }
}
