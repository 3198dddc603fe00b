/*
 * Banner view with a title, a subtitle and a horizontal drum of cards that advances by itself.
 * After the first layout that has items and a height, it jumps to currentIndex and starts a
 * centered smooth scroll. Each time scrolling goes idle, a runnable is posted on the main looper
 * after DELAY_BETWEEN_SCROLL. That runnable moves to the next index, so the scroll listener and
 * the runnable drive the loop together. setState supplies the items and texts only once.
 */
package ru.renremex.gorodpay.coreui.view.banner

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.AttributeSet
import android.util.DisplayMetrics
import android.view.LayoutInflater
import android.view.ViewTreeObserver
import android.widget.FrameLayout

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.LinearSmoothScroller
import androidx.recyclerview.widget.RecyclerView

import ru.renremex.gorodpay.coreui.databinding.DrumBannerBinding

class DrumBanner @JvmOverloads constructor(
    context: Context,
    attributeSet: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attributeSet, defStyleAttr) {

    private val binding: DrumBannerBinding =
        DrumBannerBinding.inflate(LayoutInflater.from(context), this, true)

    /**
     * Set by the first setState call so that later calls change nothing.
     */
    private var isStateInitCompleted: Boolean = false

    private val drumAdapter = DrumAdapter()
    private val drumHandler = Handler(Looper.getMainLooper())
    /**
     * Position the first layout jumps to. Every automatic step adds one before scrolling to it.
     */
    private var currentIndex = 2
    /**
     * Set when the scroll state is not idle, and set early by the runnable so it cannot start a
     * second scroll before the state changes.
     */
    private var isScrolling = false
    /**
     * Set once the first step has started, so a later attach knows to resume the loop.
     */
    private var isDrumStarted = false

    init {
        val recyclerView = binding.drumBannerRecyclerView
        recyclerView.adapter = drumAdapter
        recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(rv: RecyclerView, newState: Int) {
                super.onScrollStateChanged(rv, newState)
                isScrolling = newState != RecyclerView.SCROLL_STATE_IDLE
                if(!isScrolling) {
                    // Idle comes after each smooth scroll finishes, so this post chains the next
                    // step one second later.
                    drumHandler.postDelayed(scrollRunnable, DELAY_BETWEEN_SCROLL)
                }
            }
        })

        recyclerView.viewTreeObserver.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener{
            override fun onGlobalLayout() {
                // Runs on every layout pass until items exist and the list has a height, then
                // unregisters itself and starts the first step, from 2 to 3.
                binding.drumBannerRecyclerView.scrollToPosition(currentIndex)
                if(drumAdapter.itemCount > 0 && binding.drumBannerRecyclerView.height > 0) {
                    recyclerView.viewTreeObserver.removeOnGlobalLayoutListener(this)
                    isDrumStarted = true
                    smoothScrollToCenter(++currentIndex)
                }
            }
        })
    }

    /**
     * Declared after the init block but read only from the listener callbacks registered there.
     */
    private val scrollRunnable = Runnable {
        if (!isScrolling) {
            isScrolling = true
            smoothScrollToCenter(++currentIndex)
        }
    }

    private fun smoothScrollToCenter(position: Int) {
        val layoutManager = binding.drumBannerRecyclerView.layoutManager as LinearLayoutManager

        val smoothScroller = object : LinearSmoothScroller(context) {
            // Always centers the target instead of aligning an edge. With box 0..1000 and view
            // 800..1000, the centers are 500 and 900, giving -400.
            override fun calculateDtToFit(
                viewStart: Int, viewEnd: Int, boxStart: Int, boxEnd: Int, snapPreference: Int
            ): Int {
                val viewCenter = (viewStart + viewEnd) / 2
                val boxCenter = (boxStart + boxEnd) / 2
                return boxCenter - viewCenter
            }

            // The centering override above ignores the snap preference passed in.
            override fun getVerticalSnapPreference(): Int = SNAP_TO_ANY

            // Ensures even a very short scroll takes at least SMOOTH_SCROLL_MINIMAL_TIME
            // milliseconds.
            override fun calculateTimeForScrolling(dx: Int): Int =
                super.calculateTimeForScrolling(dx).coerceAtLeast(SMOOTH_SCROLL_MINIMAL_TIME)

            // Milliseconds per pixel shrink as density grows. At 480 dpi this is 50 / 480 ≈ 0.104
            // ms per pixel.
            override fun calculateSpeedPerPixel(displayMetrics: DisplayMetrics): Float =
                SMOOTH_SCROLL_SPEED / displayMetrics.densityDpi
        }

        smoothScroller.targetPosition = position
        layoutManager.startSmoothScroll(smoothScroller)
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (isDrumStarted) {
            drumHandler.removeCallbacks(scrollRunnable)
            drumHandler.postDelayed(scrollRunnable, DELAY_BETWEEN_SCROLL)
        }
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        drumHandler.removeCallbacks(scrollRunnable)
    }

    fun setState(state: DrumBannerState) {
        // State is applied only once. Any later call returns here without changes.
        if(isStateInitCompleted) return

        isStateInitCompleted = true

        drumAdapter.setItems(state.drumItems)
        binding.drumBannerTitle.text = state.titleText.getString(context)
        binding.drumBannerTitle.setTextColor(state.titleColor.getColor(context))
        binding.drumBannerSubtitle.text = state.subtitleText.getString(context)
        binding.drumBannerSubtitle.setTextColor(state.subtitleColor.getColor(context))
    }
}
