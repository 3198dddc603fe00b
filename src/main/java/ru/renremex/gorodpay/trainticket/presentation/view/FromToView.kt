/*
 * Shows a from/to pair in an inflated layout and passes taps on either side, or on the arrows, to
 * callbacks the caller supplies. populate stores the model and fills both texts. The click setters
 * read the stored model only when a tap happens, so they can be registered before or after
 * populate. Taps that come before any populate do nothing.
 */
package ru.renremex.gorodpay.trainticket.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.animation.AlphaAnimation
import android.view.animation.AnimationSet
import android.view.animation.DecelerateInterpolator
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.trainticket.R
import ru.renremex.gorodpay.trainticket.presentation.model.FromToModel

class FromToView @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attributeSet, defStyleAttr) {

    private var model: FromToModel? = null

    /**
     * Child lookups resolve on first access, after init has inflated the layout into this view.
     */
    private val fromLayout by unsafeLazy { findViewById<View>(R.id.from_container) as LinearLayout }

    private val toLayout by unsafeLazy { findViewById<View>(R.id.to_container) as LinearLayout }

    private val fromText by unsafeLazy { findViewById<View>(R.id.from_text) as TextView }

    private val toText by unsafeLazy { findViewById<View>(R.id.to_text) as TextView }

    private val arrows by unsafeLazy { findViewById<View>(R.id.arrows) as ImageView }

    init {
        inflate(context, R.layout.from_to_view, this)
    }

    fun populate(model: FromToModel) {
        this.model = model
        fromText.text = model.from.getString(resources)
        toText.text = model.to.getString(resources)
    }

    fun setOnRouteUpdatedClick(onRotateClickAction: () -> Unit) {
        arrows.setOnClickListener {
            // Only a populated, non-empty model fades both texts in and calls the action; any
            // other tap is ignored.
            if (model != null && (!model!!.isEmpty)) {
                val animationFromCurrentToOppositeCity = AlphaAnimation(0f, 1.0f)

                animationFromCurrentToOppositeCity.interpolator = DecelerateInterpolator()
                // A single 300 ms fade from 0 to full alpha with deceleration, shared by both
                // texts so they animate together.
                animationFromCurrentToOppositeCity.duration = 300
                val animationSet = AnimationSet(true)
                animationSet.addAnimation(animationFromCurrentToOppositeCity)

                fromText.startAnimation(animationSet)
                toText.startAnimation(animationSet)

                onRotateClickAction()
            }
        }
    }

    fun setOnFromClick(onFromClick: (ResourceString) -> Unit) {
        fromLayout.setOnClickListener {
            model?.let {
                // Passes the from value of the model current at tap time, not one captured when
                // the listener was set.
                onFromClick(it.from)
            }
        }
    }

    fun setOnToClick(onToClick: (ResourceString) -> Unit) {
        toLayout.setOnClickListener {
            model?.let {
                onToClick(it.to)
            }
        }
    }
}
