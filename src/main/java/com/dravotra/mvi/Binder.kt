/*
 * The view model that joins a screen's view to its store. binderLifecycle lives as long as the
 * binder: created with it and destroyed when the view model store clears it. viewLifecycle
 * belongs to the view currently shown: each new view gets a fresh one from MviLifecycleObserver,
 * which drives it from the view's Android lifecycle. Subclasses bind in onViewCreated.
 */
package com.dravotra.mvi

import androidx.lifecycle.ViewModel
import com.arkivanov.mvikotlin.core.lifecycle.Lifecycle
import com.arkivanov.mvikotlin.core.lifecycle.LifecycleRegistry

abstract class Binder<V : BaseView<*, *>> : ViewModel() {

    private val binderLifecycleRegistry = LifecycleRegistry()

    /**
     * Set by MviLifecycleObserver before onViewCreated runs, so bindings made there follow the
     * new view and not an earlier one.
     */
    internal var viewLifecycleRegistry = LifecycleRegistry()

    protected val binderLifecycle: Lifecycle get() = binderLifecycleRegistry

    protected val viewLifecycle: Lifecycle get() = viewLifecycleRegistry

    init {
        binderLifecycleRegistry.onCreate()
        // A closeable runs when the view model is cleared even if a subclass's onCleared does
        // not call super.
        addCloseable { binderLifecycleRegistry.onDestroy() }
    }

    abstract fun onViewCreated(view: V)
}
