/*
 * Extension functions that build view bindings for activities, fragments and dialog fragments,
 * each taking a factory that produces the binding.
 */
package com.dravotra.mvi.binding

import android.view.LayoutInflater
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding

fun <T : ViewBinding> AppCompatActivity.viewBinding(
    bindingInflater: (LayoutInflater) -> T
) = lazy(
    LazyThreadSafetyMode.NONE
) {
    bindingInflater.invoke(layoutInflater)
}

fun <T : ViewBinding> Fragment.viewBinding(viewBindingFactory: (View) -> T) = FragmentViewBindingDelegate(this, viewBindingFactory)

fun <T : ViewBinding> DialogFragment.viewBinding(bindingInflater: (LayoutInflater) -> T,) = DialogFragmentViewBindingDelegate(this, bindingInflater)
