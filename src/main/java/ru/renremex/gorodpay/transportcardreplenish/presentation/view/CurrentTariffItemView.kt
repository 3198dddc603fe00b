/*
 * Binds a CurrentTariffInfo model onto this layout's child views, which are found by id on first
 * access and then cached. The image and title are always set. The info text, caption and date rows
 * are shown only when the model supplies them, and hidden otherwise.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible

import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.CurrentTariffInfo

class CurrentTariffItemView @JvmOverloads constructor(
    context: Context, attributeSet: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {
    /**
     * Each lookup runs the first time its property is read, so the children must already be
     * inflated into this view before populate is first called.
     */
    private val image: ImageView by unsafeLazy { findViewById(R.id.current_tariff_image) }
    private val infoText: TextView by unsafeLazy { findViewById(R.id.current_tariff_text) }
    private val title: TextView by unsafeLazy { findViewById(R.id.current_tariff_title) }
    private val caption: TextView by unsafeLazy { findViewById(R.id.current_tariff_caption) }
    private val date: TextView by unsafeLazy { findViewById(R.id.current_tariff_date) }

    fun populate(model: CurrentTariffInfo) {
        image.setImageResource(model.imageRes)
        title.text = model.title.getString(context)

        // Visibility and text are set together on every call, so a null model value both hides the
        // row and clears its old text; for example, a null caption leaves the caption empty and
        // gone.
        infoText.isVisible = model.text != null
        infoText.text = model.text?.getString(infoText.context)

        caption.isVisible = model.caption != null
        caption.text = model.caption?.getString(caption.context)

        date.isVisible = model.date != null
        date.text = model.date?.getString(date.context)
    }
}
