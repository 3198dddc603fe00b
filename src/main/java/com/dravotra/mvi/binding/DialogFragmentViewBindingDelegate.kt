/*
 * Property delegate for dialog fragments that build their content from a binding: the binding is
 * inflated with the fragment's layout inflater on first access and kept for the fragment's life.
 */
package com.dravotra.mvi.binding

import android.view.LayoutInflater
import androidx.fragment.app.DialogFragment
import androidx.viewbinding.ViewBinding
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

class DialogFragmentViewBindingDelegate<T : ViewBinding>(
    private val fragment: DialogFragment,
    private val bindingInflater: (LayoutInflater) -> T
) : ReadOnlyProperty<DialogFragment, T> {

    private var binding: T? = null

    override fun getValue(thisRef: DialogFragment, property: KProperty<*>): T =
        binding ?: bindingInflater(fragment.layoutInflater).also { binding = it }
}
