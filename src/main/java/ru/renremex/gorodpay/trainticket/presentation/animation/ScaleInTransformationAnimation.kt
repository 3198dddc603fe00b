/*
 * Positions and scales ViewPager2 pages by their offset from the centre, so neighbours slide
 * inward and shrink vertically.
 */
package ru.renremex.gorodpay.trainticket.presentation.animation

import android.view.View

import androidx.viewpager2.widget.ViewPager2

import ru.renremex.gorodpay.coreui.utils.intutils.dp2px

import kotlin.math.abs

private const val SCALE_PERCENT = 0.2f

class ScaleInTransformationAnimation : ViewPager2.PageTransformer {
    private val nextItemVisiblePx = 20.dp2px()
    private val currentItemHorizontalMarginPx = 34.dp2px()
    /**
     * Per-page shift is 20 dp plus 34 dp, so 54 dp converted to pixels.
     */
    private val pageTranslationX = nextItemVisiblePx + currentItemHorizontalMarginPx

    override fun transformPage(page: View, position: Float) {
        page.apply {
            // At position 1 a page moves left by 54 dp and scaleY becomes 0.8, at 0.5 it becomes
            // 0.9, and at 0 the page is unchanged.
            translationX = -pageTranslationX * position
            scaleY = 1 - (abs(position) * SCALE_PERCENT)
        }
    }
}
