/*
 * Row view for a single tariff. populate fills the icon, name and price from a TariffItem and then
 * applies the selection background, while setSelection alone serves selection-only payload
 * updates. Child views are looked up lazily on first use, so the item_tariff layout must already
 * be inflated when populate runs.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish.recycler

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffItem

internal class TariffItemView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each lookup casts the found view. A missing id or a different view type fails with an
     * exception on first access, not when the view is constructed.
     */
    private val iconImageView by unsafeLazy { findViewById<View>(R.id.icon) as ImageView }

    private val nameText by unsafeLazy { findViewById<View>(R.id.name) as TextView }

    private val priceText by unsafeLazy { findViewById<View>(R.id.price) as TextView }

    fun populate(model: TariffItem) {
        // With no icon resource, the image view is hidden instead of showing an empty image.
        model.iconRes?.let {
            iconImageView.setImageResource(it)
            iconImageView.visibility = View.VISIBLE
        } ?: run { iconImageView.visibility = View.GONE }

        // Name and price are turned into text with this view's context at bind time.
        nameText.text = model.name.getString(context)
        priceText.text = model.price.getString(context)

        setSelection(model.isSelected)
    }

    fun setSelection(isSelected: Boolean) {
        // Selection is shown only through the background drawable. The whole background is
        // replaced, so any background set in the layout is overwritten on every bind.
        background = when (isSelected) {
            true -> AppCompatResources.getDrawable(
                context,
                R.drawable.background_tariff_selected
            )

            false -> AppCompatResources.getDrawable(context, R.drawable.background_tariff)
        }
    }
}
