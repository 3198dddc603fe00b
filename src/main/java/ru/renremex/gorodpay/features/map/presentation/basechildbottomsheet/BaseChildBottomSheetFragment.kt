/*
 * Base for fragments shown inside a parent's bottom sheet. While started, it hands the parent's
 * BottomSheetBehavior to its BottomSheetSlider, and it passes every slide and state callback on to
 * that slider. Back presses go through the view, which tells the parent container first.
 */
package ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet

import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import com.dravotra.mvi.backpress.BaseBackFragment
import ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.slider.BottomSheetSlider

abstract class BaseChildBottomSheetFragment<V : BaseChildBottomSheetView<*, *>>(
    @LayoutRes layoutId: Int
) : BaseBackFragment<V>(layoutId),
    ChildBottomSheetStateListener {

    abstract val bottomSheetSlider: BottomSheetSlider

    override val onBackPressedCallback: OnBackPressedCallback =
        object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                viewImpl.processBackPressed(this@BaseChildBottomSheetFragment)
            }
        }

    override fun onBottomSheetSlide(bottomSheet: View, slideOffset: Float) {
        bottomSheetSlider.onBottomSheetSliding(bottomSheet, slideOffset)
    }

    override fun onBottomSheetStateChanged(bottomSheet: View, newState: Int) {
        bottomSheetSlider.onBottomSheetStateChanged(bottomSheet, newState)
    }

    override fun onStart() {
        super.onStart()
        // The cast is unchecked, so the parent fragment must implement BottomSheetContainer or
        // onStart throws ClassCastException.
        val sheetBehavior = (parentFragment as BottomSheetContainer).sheetBehavior
        bottomSheetSlider.setBottomSheetBehavior(sheetBehavior)
    }

    override fun onStop() {
        super.onStop()
        // Drops the slider's reference, so the slider stops changing the sheet once this child is
        // stopped.
        bottomSheetSlider.removeBottomSheetBehavior()
    }
}
