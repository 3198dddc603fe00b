/*
 * Gives each fragment-scoped graph a SavedStateKeeper backed by the fragment's own saved-state
 * registry.
 */
package ru.renremex.gorodpay.presentation.di

import androidx.fragment.app.Fragment
import androidx.savedstate.SavedStateRegistryOwner
import com.dravotra.mvi.saving.SavedStateKeeper
import dagger.Module
import dagger.Provides

@Module
object FragmentStateKeeperDIModule {

    @Provides
    internal fun provideSavedStateKeeper(fragment: Fragment): SavedStateKeeper =
        CommonSavedStateKeeper(fragment as SavedStateRegistryOwner)

}
