/*
 * Supplies the Dagger bindings for the choose-point-on-map screen: a ViewModelFactory built from
 * the binder provider, and a wrapped child Cicerone.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap

import com.dravotra.mvi.ViewModelFactory
import dagger.Module
import dagger.Provides
import javax.inject.Provider
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FlowCicerone

@Module
object ChoosePointOnMapDIModule {
	
	@Provides
	internal fun provideVMFactory(provider: Provider<ChoosePointOnMapBinder>): ViewModelFactory<ChoosePointOnMapBinder> = ViewModelFactory(
		provider
	)
	
	/**
	 * The child Cicerone is requested from the flow-level Cicerone under a fixed string key.
	 */
	@Provides
	internal fun provideChildCicerone(flowCicerone: FlowCicerone<AppRouter>) =
		ChoosePointOnMapChildCicerone(
			flowCicerone.cicerone(
				"ChoosePointOnMapChildCicerone"
			)
		)
}
