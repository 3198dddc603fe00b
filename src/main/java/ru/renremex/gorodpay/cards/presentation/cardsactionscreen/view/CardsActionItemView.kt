/*
 * A row view that binds a CardsActionItem to the title text and icon in its layout, using the
 * primary text color when the item gives no colors.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.imageviewutils.setImageTint

class CardsActionItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    /**
     * Both child views are looked up lazily on first access, so populate should run only after the
     * layout holding these ids has been inflated into this view.
     */
    private val actionImageView: ImageView by unsafeLazy { findViewById(R.id.action_icon) }
    private val actionTextView by unsafeLazy<TextView> { findViewById(R.id.action_text) }

    fun populate(model: CardsActionItem) {
        actionTextView.text = resources.getString(model.actionTitleRes)
        // A null title color falls back to the primary text color, and the icon tint below uses
        // the same fallback.
        actionTextView.setTextColor(context.getColor(model.actionTitleColor ?: R.color.gpb_text_primary))
        actionImageView.setImageResource(model.actionIcon)
        actionImageView.setImageTint(context.getColor(model.actionIconTintColor ?: R.color.gpb_text_primary))
    }
}
