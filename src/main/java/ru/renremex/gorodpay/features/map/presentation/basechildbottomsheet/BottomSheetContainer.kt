/*
 * Contract for a parent that hosts child sheets: it supplies the sheet behavior and receives their
 * back presses.
 */
package ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet

import android.view.View
import com.google.android.material.bottomsheet.BottomSheetBehavior

interface BottomSheetContainer {
    fun onChildBackPressed()
    val sheetBehavior: BottomSheetBehavior<View>?
}
