/*
 * View model factory over a Dagger provider: the view model store asks it only when it holds no
 * instance yet, and it then takes one binder from the provider.
 */
package com.dravotra.mvi

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import javax.inject.Provider

class ViewModelFactory<T : ViewModel>(
    private val provider: Provider<T>
) : ViewModelProvider.Factory {

    override fun <VM : ViewModel> create(modelClass: Class<VM>): VM = modelClass.cast(provider.get())
}
