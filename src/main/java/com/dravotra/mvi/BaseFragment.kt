/*
 * Fragment base that inflates layoutId through Fragment's constructor; in onViewCreated it builds
 * an MviLifecycleObserver over the binder and viewLifecycleOwner before giving the binder the view
 * implementation.
 */
package com.dravotra.mvi

import android.os.Bundle
import android.view.View

import androidx.annotation.LayoutRes
import androidx.fragment.app.Fragment

abstract class BaseFragment<V : BaseView<*, *>>(@LayoutRes layoutId: Int) : Fragment(layoutId) {
    protected abstract val binder: Binder<V>
    protected abstract val viewImpl: V

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        MviLifecycleObserver(binder, viewLifecycleOwner)
        binder.onViewCreated(viewImpl)
    }
}
