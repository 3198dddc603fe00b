/*
 * Builds PersonalityBinder objects for Dagger. The constructor or create keeps providers for the
 * router, features mediator, personality store and dispatchers. Each get resolves all four and
 * forwards them to newInstance, which calls the binder's constructor. No binder is held between
 * calls, so repeated gets create separate instances.
 */
package ru.renremex.gorodpay.features.profile.presentation.personality;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.features.profile.domain.personality.PersonalityStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class PersonalityBinder_Factory implements Factory<PersonalityBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<PersonalityStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public PersonalityBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<PersonalityStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PersonalityBinder get() {
    // The four providers are resolved in parameter order each time. An exception from any of them
    // ends the call without producing a binder.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static PersonalityBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<PersonalityStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new PersonalityBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * This static entry point builds a binder straight from ready values, with no providers
   * involved.
   */
  public static PersonalityBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, PersonalityStore store,
      DispatchersProvider dispatchersProvider) {
    return new PersonalityBinder(router, featuresMediator, store, dispatchersProvider);
  }
}
