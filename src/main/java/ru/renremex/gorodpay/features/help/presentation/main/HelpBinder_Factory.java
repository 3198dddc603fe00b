/*
 * Builds HelpBinder instances for Dagger from four providers: the FeaturesMediator, the router,
 * the HelpStore and the DispatchersProvider. get pulls one value from each provider and passes
 * them to newInstance, which calls the HelpBinder constructor. create builds the factory itself
 * from the same providers.
 */
package ru.renremex.gorodpay.features.help.presentation.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.help.domain.main.HelpStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class HelpBinder_Factory implements Factory<HelpBinder> {
    /**
     * These provider fields are read only inside get, so no dependency is resolved until a binder
     * is requested.
     */
    private final Provider<FeaturesMediator> featuresMediatorProvider;

    private final Provider<AppRouter> routerProvider;

    private final Provider<HelpStore> storeProvider;

    private final Provider<DispatchersProvider> dispatchersProvider;

    public HelpBinder_Factory(Provider<FeaturesMediator> featuresMediatorProvider,
            Provider<AppRouter> routerProvider, Provider<HelpStore> storeProvider,
            Provider<DispatchersProvider> dispatchersProvider) {
        this.featuresMediatorProvider = featuresMediatorProvider;
        this.routerProvider = routerProvider;
        this.storeProvider = storeProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public HelpBinder get() {
        // The argument order follows the HelpBinder constructor, which takes featuresMediator
        // before the router. Every call builds a new HelpBinder.
        return newInstance(featuresMediatorProvider.get(), routerProvider.get(), storeProvider.get(), dispatchersProvider.get());
    }

    public static HelpBinder_Factory create(Provider<FeaturesMediator> featuresMediatorProvider,
            Provider<AppRouter> routerProvider, Provider<HelpStore> storeProvider,
            Provider<DispatchersProvider> dispatchersProvider) {
        return new HelpBinder_Factory(featuresMediatorProvider, routerProvider, storeProvider, dispatchersProvider);
    }

    /**
     * Lets a caller that already holds all four dependencies build a HelpBinder without providers.
     */
    public static HelpBinder newInstance(FeaturesMediator featuresMediator, AppRouter router,
            HelpStore store, DispatchersProvider dispatchers) {
        return new HelpBinder(featuresMediator, router, store, dispatchers);
    }
}
