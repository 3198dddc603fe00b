/*
 * Callbacks a child receives when the hosting sheet slides or changes state; the base fragment
 * passes both to its slider.
 */
package ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet

import android.view.View

interface ChildBottomSheetStateListener {
    fun onBottomSheetSlide(bottomSheet: View, slideOffset: Float)

    fun onBottomSheetStateChanged(bottomSheet: View, newState: Int)
}
