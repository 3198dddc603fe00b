/*
 * Gives Dagger a ViewModelFactory for PlaceDetailsBinder, wrapping the binder Provider so the
 * factory decides when a binder gets created.
 */
package ru.renremex.gorodpay.features.map.presentation.mapobjectdetails.placedetails

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider

@Module
object PlaceDetailsDIModule {

    @Provides
    internal fun provideVMFactory(provider: Provider<PlaceDetailsBinder>): ViewModelFactory<PlaceDetailsBinder> {
        return ViewModelFactory(provider)
    }
}
