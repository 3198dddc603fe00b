/*
 * Builds AnswersBinder instances for Dagger from three providers: the router, the AnswersStore and
 * the DispatchersProvider. get pulls one value from each provider and hands them to newInstance,
 * which calls the AnswersBinder constructor. create builds the factory itself from the same
 * providers.
 */
package ru.renremex.gorodpay.features.help.presentation.answers;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.help.domain.answers.AnswersStore;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class AnswersBinder_Factory implements Factory<AnswersBinder> {
    private final Provider<AppRouter> routerProvider;

    private final Provider<AnswersStore> storeProvider;

    private final Provider<DispatchersProvider> dispatchersProvider;

    public AnswersBinder_Factory(Provider<AppRouter> routerProvider,
            Provider<AnswersStore> storeProvider,
            Provider<DispatchersProvider> dispatchersProvider) {
        this.routerProvider = routerProvider;
        this.storeProvider = storeProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public AnswersBinder get() {
        // The providers are read in the order of the constructor's arguments. Every call builds a
        // new AnswersBinder and caches nothing, so any sharing comes from the bindings behind the
        // providers.
        return newInstance(routerProvider.get(), storeProvider.get(), dispatchersProvider.get());
    }

    public static AnswersBinder_Factory create(Provider<AppRouter> routerProvider,
            Provider<AnswersStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider) {
        return new AnswersBinder_Factory(routerProvider, storeProvider, dispatchersProvider);
    }

    /**
     * Lets a caller that already holds all three dependencies build a binder without going through
     * providers.
     */
    public static AnswersBinder newInstance(AppRouter router, AnswersStore store,
            DispatchersProvider dispatchers) {
        return new AnswersBinder(router, store, dispatchers);
    }
}
