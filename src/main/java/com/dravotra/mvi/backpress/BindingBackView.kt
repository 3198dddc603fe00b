/*
 * BindingView that answers back presses: each one is dispatched as onBackPressedEvent, the event
 * the subclass names. processBackPressed is the entry point for back presses that come through a
 * fragment; views whose fragment sits in a container override it to tell the container first.
 */
package com.dravotra.mvi.backpress

import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.dravotra.mvi.binding.BindingView

abstract class BindingBackView<View : ViewBinding, Model : Any, Event : Any>(
    binding: () -> View
) : BindingView<View, Model, Event>(binding), BaseBackView<Model, Event> {

    abstract val onBackPressedEvent: Event

    override fun dispatchBackPressed() {
        dispatch(onBackPressedEvent)
    }

    open fun processBackPressed(fragment: Fragment) {
        dispatchBackPressed()
    }
}
