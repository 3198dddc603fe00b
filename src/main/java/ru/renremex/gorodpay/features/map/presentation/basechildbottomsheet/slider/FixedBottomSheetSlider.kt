/*
 * Slider that opens the sheet expanded and ignores slide offsets; its only reaction to events is
 * to call onCollapsedEvent when the sheet reaches the collapsed state.
 */
package ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.slider

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

class FixedBottomSheetSlider(
    private val onCollapsedEvent: (() -> Unit)? = null,
    private val collapsedStateHeight: Int = -1
) : BottomSheetSlider {

    private var behavior: BottomSheetBehavior<View>? = null

    /**
     * No sliding effects, so the content looks the same at every offset.
     */
    override fun onBottomSheetSliding(bottomSheet: View, slideOffset: Float) {
    }

    override fun onBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        if (newState == BottomSheetBehavior.STATE_COLLAPSED) {
            onCollapsedEvent?.invoke()
        }
    }

    override fun setBottomSheetBehavior(sheetBehavior: BottomSheetBehavior<View>?) {
        behavior = sheetBehavior
        behavior?.state = BottomSheetBehavior.STATE_EXPANDED
        behavior?.skipCollapsed = true
        behavior?.isDraggable = true
        // The default -1 is BottomSheetBehavior.PEEK_HEIGHT_AUTO, which leaves the peek height to
        // the behavior.
        behavior?.peekHeight = collapsedStateHeight
    }

    override fun removeBottomSheetBehavior() {
        behavior = null
    }
}
