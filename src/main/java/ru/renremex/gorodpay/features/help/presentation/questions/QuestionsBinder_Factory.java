/*
 * Builds QuestionsBinder instances for Dagger from four providers: the router, the
 * FeaturesMediator, the QuestionsStore and the DispatchersProvider. get pulls one value from each
 * provider and passes them to newInstance, which calls the QuestionsBinder constructor. create
 * builds the factory itself from the same providers.
 */
package ru.renremex.gorodpay.features.help.presentation.questions;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.help.domain.questions.QuestionsStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class QuestionsBinder_Factory implements Factory<QuestionsBinder> {
    private final Provider<AppRouter> routerProvider;

    private final Provider<FeaturesMediator> featuresMediatorProvider;

    private final Provider<QuestionsStore> storeProvider;

    private final Provider<DispatchersProvider> dispatchersProvider;

    public QuestionsBinder_Factory(Provider<AppRouter> routerProvider,
            Provider<FeaturesMediator> featuresMediatorProvider,
            Provider<QuestionsStore> storeProvider,
            Provider<DispatchersProvider> dispatchersProvider) {
        this.routerProvider = routerProvider;
        this.featuresMediatorProvider = featuresMediatorProvider;
        this.storeProvider = storeProvider;
        this.dispatchersProvider = dispatchersProvider;
    }

    @Override
    public QuestionsBinder get() {
        // The router comes before featuresMediator here, which is the reverse of
        // HelpBinder_Factory. Swapping the two would not compile, because their types differ.
        // Every call builds a new QuestionsBinder.
        return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
    }

    public static QuestionsBinder_Factory create(Provider<AppRouter> routerProvider,
            Provider<FeaturesMediator> featuresMediatorProvider,
            Provider<QuestionsStore> storeProvider,
            Provider<DispatchersProvider> dispatchersProvider) {
        return new QuestionsBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
    }

    /**
     * Lets a caller that already holds all four dependencies build a QuestionsBinder without
     * providers.
     */
    public static QuestionsBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
            QuestionsStore store, DispatchersProvider dispatchers) {
        return new QuestionsBinder(router, featuresMediator, store, dispatchers);
    }
}
