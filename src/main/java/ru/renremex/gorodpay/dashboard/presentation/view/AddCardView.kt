/*
 * Fills an add-card tile: populate copies an AddCardItem onto one image and three text views among
 * this view's own children, and setOnAddCardButtonClicked passes clicks on the embedded GpbButton
 * to a callback. Each child is looked up by id through an unsafeLazy delegate, so the layout
 * holding those ids must already be inside this view before either method first reads a child.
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
import ru.renremex.gorodpay.dashboard.presentation.view.items.AddCardItem

class AddCardView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attributeSet, defStyleAttr) {

    /**
     * Each cast throws if findViewById returns null, which happens when no child carries that id.
     */
    private val imageView by unsafeLazy { findViewById<View>(R.id.card_image) as ImageView }
    private val regionTextView by unsafeLazy { findViewById<View>(R.id.city_name) as TextView }
    private val cardNameTextView by unsafeLazy { findViewById<View>(R.id.card_name) as TextView }
    private val cardDescTextView by unsafeLazy { findViewById<View>(R.id.card_description) as TextView }
    private val addCardButton by unsafeLazy { findViewById<View>(R.id.add_card_button) as GpbButton }

    fun populate(model: AddCardItem) {
        imageView.let {
            val imageSource = model.imageSource
            // A Resource image is set directly from its id, while a Url image goes through
            // loadImage with ic_card_default passed as defRes.
            when (imageSource) {
                is ImageSource.Resource ->
                    imageView.setImageResource(imageSource.res)
                is ImageSource.Url ->
                    imageView.loadImage(
                        url = imageSource.url,
                        placeholder = R.drawable.ic_card_default,
                    )
            }
        }
        // All three texts are resolved against this view's own resources rather than being stored
        // as plain strings.
        regionTextView.text = model.regionName.getString(resources)
        cardNameTextView.text = model.title.getString(resources)
        cardDescTextView.text = model.description.getString(resources)
    }

    fun setOnAddCardButtonClicked(onClick: () -> Unit) {
        // Only the button gets a listener here; a tap elsewhere on the tile does not call onClick.
        addCardButton.setClickListener { onClick() }
    }

}
