/*
 * Default back handling for child sheet views: a BottomSheetContainer parent is told first, then
 * the normal back dispatch runs.
 */
package ru.renremex.gorodpay.features.map.presentation.basechildbottomsheet

import androidx.fragment.app.Fragment
import com.dravotra.mvi.backpress.BaseBackView

interface BaseChildBottomSheetView<Model : Any, Event : Any> : BaseBackView<Model, Event> {

    /**
     * Call [BottomSheetContainer.onChildBackPressed] if parent fragment implements [BottomSheetContainer] interface
     */
    fun processBackPressed(fragment: Fragment) {
        (fragment.parentFragment as? BottomSheetContainer)?.onChildBackPressed()
        // Runs even when the parent is not a BottomSheetContainer.
        dispatchBackPressed()
    }

}
