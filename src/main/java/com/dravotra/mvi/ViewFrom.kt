/*
 * Property delegate for a fragment's view implementation: it is built on first access while the
 * fragment has a view, kept for that view and dropped when the view is destroyed, so a recreated
 * view gets a new implementation over its new binding.
 */
package com.dravotra.mvi

import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import kotlin.properties.ReadOnlyProperty
import kotlin.reflect.KProperty

fun <V : Any> Fragment.viewFrom(factory: () -> V): ReadOnlyProperty<Fragment, V> =
    ViewImplDelegate(factory)

private class ViewImplDelegate<V : Any>(
    private val factory: () -> V
) : ReadOnlyProperty<Fragment, V> {

    private var viewImpl: V? = null

    override fun getValue(thisRef: Fragment, property: KProperty<*>): V {
        viewImpl?.let { return it }
        // Throws when the fragment has no view, since a view implementation needs one.
        val viewLifecycleOwner = thisRef.viewLifecycleOwner
        val created = factory()
        viewImpl = created
        viewLifecycleOwner.lifecycle.addObserver(object : DefaultLifecycleObserver {
            override fun onDestroy(owner: LifecycleOwner) {
                viewImpl = null
            }
        })
        return created
    }
}
