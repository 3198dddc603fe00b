/*
 * A RecyclerView that never flings or intercepts touches, so its children receive touch events
 * instead.
 */
package ru.renremex.gorodpay.coreui.view.banner

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import androidx.recyclerview.widget.RecyclerView

internal class NonScrollableRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    override fun performClick(): Boolean {
        return super.performClick()
    }

    override fun fling(velocityX: Int, velocityY: Int): Boolean = false

    override fun onInterceptTouchEvent(e: MotionEvent?): Boolean = false

    /**
     * Returning false for every event means the view never consumes a gesture, so RecyclerView's
     * own drag scrolling never runs.
     */
    override fun onTouchEvent(e: MotionEvent?): Boolean {
        if (e?.action == MotionEvent.ACTION_UP) {
            performClick()
        }

        return false
    }
}
