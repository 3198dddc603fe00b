/*
 * A RecyclerView for lists that scroll under their own padding (clipToPadding false): the fading
 * edges are drawn at the view's outer bounds instead of at the padding, so items fade out where
 * they leave the view. With clipToPadding on it behaves like a plain RecyclerView.
 */
package ru.renremex.gorodpay.coreui.view.recycler

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.RecyclerView

class VFEPaddingRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * View draws the fading edges inside the padding and moves them by these offsets only when
     * this is true.
     */
    override fun isPaddingOffsetRequired(): Boolean = !clipToPadding

    // Negative offsets on the start sides and positive ones on the end sides widen the fading area
    // back out to the view's bounds.
    override fun getLeftPaddingOffset(): Int = if (clipToPadding) 0 else -paddingLeft

    override fun getTopPaddingOffset(): Int = if (clipToPadding) 0 else -paddingTop

    override fun getRightPaddingOffset(): Int = if (clipToPadding) 0 else paddingRight

    override fun getBottomPaddingOffset(): Int = if (clipToPadding) 0 else paddingBottom
}
