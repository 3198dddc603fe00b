/*
 * Fragment base that routes the system back press to its view: while the fragment's view is
 * started, onBackPressedCallback takes the press from the activity's dispatcher ahead of the
 * activity, and by default hands it to the view, which sends its back event to the store.
 * Subclasses may supply another callback.
 */
package com.dravotra.mvi.backpress

import android.os.Bundle
import android.view.View
import androidx.activity.OnBackPressedCallback
import androidx.annotation.LayoutRes
import com.dravotra.mvi.BaseFragment

abstract class BaseBackFragment<V : BaseBackView<*, *>>(@LayoutRes layoutId: Int) : BaseFragment<V>(layoutId) {

    open val onBackPressedCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewImpl.dispatchBackPressed()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Tied to the view's lifecycle, so the callback leaves the dispatcher with the view.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, onBackPressedCallback)
    }
}
