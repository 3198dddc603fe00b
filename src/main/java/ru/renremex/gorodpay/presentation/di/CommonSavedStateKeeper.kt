/*
 * Saves one Parcelable per screen through the AndroidX saved-state registry so that an MVI store
 * can be restored. register adds a provider that builds a one-entry Bundle from the store; get
 * reads that entry back; unregister removes the provider.
 */
package ru.renremex.gorodpay.presentation.di

import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.savedstate.SavedStateRegistry
import androidx.savedstate.SavedStateRegistryOwner
import com.dravotra.mvi.saving.SavedStateKeeper
import com.arkivanov.mvikotlin.core.store.Store

class CommonSavedStateKeeper(
    savedStateRegistryOwner: SavedStateRegistryOwner
) : SavedStateKeeper {

    private val savedStateRegistry: SavedStateRegistry = savedStateRegistryOwner.savedStateRegistry

    /**
     * The registry key is the owner's class name, so every keeper on an owner of the same class
     * shares one provider slot.
     */
    private val stateKey = savedStateRegistryOwner::class.java.name


    /**
     * The restored Bundle is consumed, so only the first call after restoration can return a
     * value; later calls return null.
     */
    override fun <P : Parcelable> get(key: String): P? =
        savedStateRegistry.consumeRestoredStateForKey(stateKey)?.getParcelable(key)


    override fun <S : Store<*, *, *>, P : Parcelable> register(
        store: S,
        key: String,
        stateProvider: (store: S) -> P
    ) {
        savedStateRegistry.registerSavedStateProvider(stateKey) {
            bundleOf(key to stateProvider(store))
        }
    }


    override fun unregister() {
        savedStateRegistry.unregisterSavedStateProvider(stateKey)
    }

}
