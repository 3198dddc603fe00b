/*
 * Shows PIN entry as a centered horizontal row of dot views and serves as the PinFieldView.
 * drawPin picks a mode from pinSizeRange. Without a strict maximum, only filled dots exist and the
 * row grows or shrinks in place. With a strict maximum, the whole row is rebuilt with filled dots
 * first and empty dots after. showError and showSuccess recolor whatever dots are present at that
 * moment.
 */
package ru.renremex.gorodpay.authorization.presentation.view.pinview

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.widget.LinearLayout
import androidx.core.view.children
import kotlin.math.abs

/**
 * A PinFieldView that draws the dots in linear view
 * @param  context context for the view.
 * @param attrs attributes of the XML tag that is inflating the view.
 */
class SimplePinFieldView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
    private val dotsAttributes: DotsAttributes = getDefaultDotsAttributes(),
    override var pinSizeRange: PinSizeRange = PinSizeRange.NoRestriction
) :
    LinearLayout(context, attrs, defStyleAttr), PinFieldView {

    init {
        layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)
        gravity = Gravity.CENTER
    }

    override val view: SimplePinFieldView
        get() = this

    override fun drawPin(filledAmount: Int) {
        when (pinSizeRange) {
            PinSizeRange.NoRestriction -> drawDots(filledAmount)
            is PinSizeRange.MaxPinSize -> {
                // pinSizeRange is a mutable property, so the when branch cannot smart-cast it and
                // an explicit cast is needed.
                val pinRange = pinSizeRange as PinSizeRange.MaxPinSize
                if (pinRange.isStrict) {
                    drawDots(filledAmount, (pinRange).maxPinSize)
                } else {
                    drawDots(filledAmount)
                }
            }
        }
    }

    /**
     * Matches the number of children to the filled count and leaves the backgrounds of existing
     * dots unchanged. Example: with 2 dots and filledDotsNum 5, dotsToDraw is 3, so three filled
     * dots are appended, the dot that was last gets the right margin and the new last has none.
     * With 4 dots and filledDotsNum 1, the three dots from index 1 are removed.
     */
    private fun drawDots(filledDotsNum: Int) {
        val dotsToDraw = filledDotsNum - childCount
        if (dotsToDraw > 0) {
            // The dot that was last so far is last no more, so it gets the margin too.
            (children.lastOrNull()?.layoutParams as? LayoutParams)?.rightMargin = dotsAttributes.marginBetween
            repeat(dotsToDraw) {
                addView(
                    createDotView(
                        dotsAttributes.dotBackgroundFilledRes,
                        dotsAttributes.dotViewHeight,
                        if (it != dotsToDraw - 1) dotsAttributes.marginBetween else 0
                    )
                )
            }
        } else {
            // Лишние точки удаляются начиная с позиции filledDotsNum
            removeViewsInLayout(filledDotsNum, abs(dotsToDraw))
            // removeViewsInLayout does not request a layout by itself, so one is requested here,
            // even when nothing was removed.
            requestLayout()
        }
    }

    /**
     * Rebuilds the row from scratch. Example: totalDotsNum 4 and filledDotsNum 2 give filled,
     * filled, empty, empty, and only the fourth dot has no right margin.
     */
    private fun drawDots(filledDotsNum: Int, totalDotsNum: Int) {
        removeAllViews()
        getSequence(totalDotsNum, filledDotsNum).forEachIndexed { index, value ->
            if (value) {
                addView(
                    createDotView(
                        dotsAttributes.dotBackgroundFilledRes,
                        dotsAttributes.dotViewHeight,
                        if (index != totalDotsNum - 1) dotsAttributes.marginBetween else 0
                    )
                )
            } else {
                addView(
                    createDotView(
                        dotsAttributes.dotBackgroundEmptyRes,
                        dotsAttributes.dotViewHeight,
                        if (index != totalDotsNum - 1) dotsAttributes.marginBetween else 0
                    )
                )
            }
        }
    }

    private fun createDotView(backgroundResource: Int, size: Int, marginRight: Int): View {
        return View(context).apply {
            layoutParams = LayoutParams(size, size)
                .apply {
                    setMargins(
                        0, 0, marginRight, 0
                    )
                }
            setBackgroundResource(backgroundResource)
        }
    }

    /**
     * Lazily yields total flags, true for positions below filled. A total of zero or less yields
     * nothing.
     */
    private fun getSequence(total: Int, filled: Int): Sequence<Boolean> {
        return sequence {
            var index = 0
            while (index < total) {
                yield(index < filled)
                index += 1
            }
        }
    }

    /**
     * Recolors only the current children, so in non-strict mode only the filled dots change color.
     */
    override fun showError() {
        children.forEach {
            it.setBackgroundResource(dotsAttributes.dotBackgroundErrorRes)
        }
    }

    override fun showSuccess() {
        children.forEach {
            it.setBackgroundResource(dotsAttributes.dotBackgroundSuccessRes)
        }
    }
}
