/*
 * Bottom sheet dialog fragment that can't be dragged, hidden, collapsed, or dismissed by back
 * press or outside touch, and can optionally fill the screen. onCreateDialog builds the dialog and
 * locks its behavior. A show listener stretches the sheet when isFullScreen is true. onViewCreated
 * wires the binder like the other MVI bases.
 */
package com.dravotra.mvi

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.annotation.LayoutRes
import androidx.annotation.NonNull

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

abstract class BaseNotHeadableBottomSheetFragment<V : BaseView<*, *>>(
    @param:LayoutRes private val layoutId: Int
) : BottomSheetDialogFragment() {
    abstract fun isFullScreen(): Boolean
    abstract val binder: Binder<V>
    abstract val viewImpl: V

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        // Inflates without attaching, because the dialog fragment adds the returned view to the
        // sheet itself.
        return layoutInflater.inflate(layoutId, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MviLifecycleObserver(binder, viewLifecycleOwner)
        binder.onViewCreated(viewImpl)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog: BottomSheetDialog =
            object : BottomSheetDialog(requireContext(), theme) {
                // Back press is ignored so the sheet can't be dismissed
                override fun onBackPressed() {
                }
            }
        dialog.setCanceledOnTouchOutside(false)
        hideableBottomSheetBehavior(dialog)
        // The sheet container is looked up on show, once the dialog has built its layout; if it is
        // missing, the full-screen step is skipped.
        dialog.setOnShowListener {
            val bottomSheet =
                dialog.findViewById<View>(R.id.design_bottom_sheet)
            if (isFullScreen()) {
                if (bottomSheet != null) {
                    setupFullScreen(bottomSheet)
                }
            }
        }
        return dialog
    }

    /**
     * Opens the sheet expanded and disables collapse, drag and hide; the callback snaps any drag
     * start back to STATE_EXPANDED as a second guard.
     */
    private fun hideableBottomSheetBehavior(dialog: BottomSheetDialog) {
        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialog.behavior.skipCollapsed = true
        dialog.behavior.isDraggable = false
        dialog.behavior.isHideable = false
        dialog.behavior
            .addBottomSheetCallback(object : BottomSheetBehavior.BottomSheetCallback() {

                override fun onStateChanged(@NonNull bottomSheet: View, newState: Int) {
                    if (newState == BottomSheetBehavior.STATE_DRAGGING) {
                        dialog.behavior.state = BottomSheetBehavior.STATE_EXPANDED
                    }
                }

                override fun onSlide(@NonNull bottomSheet: View, slideOffset: Float) {}
            })
    }

    /**
     * A MATCH_PARENT height makes the sheet fill the dialog's window instead of wrapping its
     * content.
     */
    private fun setupFullScreen(@NonNull bottomSheet: View) {
        val layoutParams = bottomSheet.layoutParams
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        bottomSheet.layoutParams = layoutParams
    }
}
