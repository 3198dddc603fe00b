/*
 * Strategy a child fragment uses to drive the shared sheet. It receives slide and state events,
 * gets the behavior in onStart and is told to release it in onStop.
 */
package ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet.slider

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

interface BottomSheetSlider {

    fun onBottomSheetSliding(bottomSheet: View, slideOffset: Float)

    fun onBottomSheetStateChanged(bottomSheet: View, newState: Int)

    fun setBottomSheetBehavior(sheetBehavior: BottomSheetBehavior<View>?)

    fun removeBottomSheetBehavior()
}
