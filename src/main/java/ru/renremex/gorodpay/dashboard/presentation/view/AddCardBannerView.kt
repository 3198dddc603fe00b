/*
 * A banner showing a title, a description, a button label and an optional card picture, all taken
 * from an AddCardBannerItem. It looks up its children by id but inflates no layout of its own, so
 * it must be built from a layout that contains them. populate may be called many times, and each
 * call sets every field again, including the picture's visibility.
 */
package ru.renremex.gorodpay.dashboard.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSource
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.coreui.utils.imageviewutils.loadImage
import ru.renremex.gorodpay.coreui.view.button.GpbButton
import ru.renremex.gorodpay.dashboard.R
import ru.renremex.gorodpay.dashboard.presentation.view.items.AddCardBannerItem

class AddCardBannerView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    private val title by unsafeLazy { this.findViewById<View>(R.id.add_card_title) as TextView }
    private val description by unsafeLazy { this.findViewById<View>(R.id.add_card_description) as TextView }
    private val cardImage by unsafeLazy { this.findViewById<View>(R.id.card_image) as ImageView }
    private val button by unsafeLazy { this.findViewById<View>(R.id.add_card_button) as GpbButton }

    fun populate(model: AddCardBannerItem) {
        this.title.text = model.title.getString(resources)
        this.description.text = model.description.getString(resources)
        this.button.setText(model.buttonText.getString(resources))
        // A null image hides the picture with GONE, which also frees its space. Each non-null
        // branch sets VISIBLE again because an earlier populate call may have hidden the view.
        when (val image = model.cardImage) {
            null -> this.cardImage.visibility = View.GONE
            is ImageSource.Resource -> {
                this.cardImage.visibility = View.VISIBLE
                this.cardImage.setImageResource(image.res)
            }

            is ImageSource.Url -> {
                this.cardImage.visibility = View.VISIBLE
                this.cardImage.loadImage(image.url, R.drawable.ic_card_default)
            }
        }
    }

    fun setOnAddButtonClick(action: () -> Unit) {
        // Only the button gets this handler, and the banner itself gets no listener here.
        this.button.setClickListener { action() }
    }
}
