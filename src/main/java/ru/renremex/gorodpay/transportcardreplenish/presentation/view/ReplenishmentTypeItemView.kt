/*
 * Renders a ReplenishmentTypeItem into this layout's title, subtitle and icon children, each found
 * by id on first access.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.transportcardreplenish.R

class ReplenishmentTypeItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    defStyleRes: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr, defStyleRes) {

    val title: TextView by unsafeLazy { findViewById(R.id.title) }
    val subtitle: TextView by unsafeLazy { findViewById(R.id.subtitle) }
    val icon: ImageView by unsafeLazy { findViewById(R.id.icon) }

    /**
     * The payload is never read, so any ReplenishmentTypeItem is accepted. A null subtitle hides
     * and clears that row. A null icon only hides the image, which keeps any drawable set by an
     * earlier call.
     */
    fun populate(item: ReplenishmentTypeItem<*>) {
        item.icon?.let { icon.setImageDrawable(ContextCompat.getDrawable(context, it)) }
        icon.isVisible = item.icon != null
        title.text = item.title.getString(resources)
        subtitle.isVisible = item.subtitle != null
        subtitle.text = item.subtitle?.getString(resources)
    }
}
