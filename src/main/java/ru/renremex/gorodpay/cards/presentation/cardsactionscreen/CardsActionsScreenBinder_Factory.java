/*
 * Supplies CardsActionsScreenBinder instances to Dagger. The factory keeps one Provider per binder
 * constructor argument. Each get() call pulls a value from every provider and passes them to
 * newInstance, which calls the binder constructor directly. create only wraps the providers, so no
 * dependency is obtained until get() runs. newInstance is static, so a caller that already holds
 * the five objects can build a binder without providers.
 */
package ru.renremex.gorodpay.cards.presentation.cardsactionscreen;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.cards.domain.cardsactionscreen.CardsActionsScreenStore;
import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class CardsActionsScreenBinder_Factory implements Factory<CardsActionsScreenBinder> {
  /**
   * The providers stay unresolved here, so every get() call asks each of them again.
   */
  private final Provider<AppRouter> routerProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<CardsActionsScreenStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public CardsActionsScreenBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<CardsActionsScreenStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public CardsActionsScreenBinder get() {
    // Providers are queried in the constructor's parameter order. Whether each returns a shared or
    // new object depends on its binding, so binders from separate get() calls may share some
    // dependencies.
    return newInstance(routerProvider.get(), messageServiceProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static CardsActionsScreenBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<MessageService> messageServiceProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<CardsActionsScreenStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new CardsActionsScreenBinder_Factory(routerProvider, messageServiceProvider, featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  /**
   * The arguments must follow the binder constructor's order: router, message service, features
   * mediator, store, dispatchers.
   */
  public static CardsActionsScreenBinder newInstance(AppRouter router,
      MessageService messageService, FeaturesMediator featuresMediator,
      CardsActionsScreenStore store, DispatchersProvider dispatchersProvider) {
    return new CardsActionsScreenBinder(router, messageService, featuresMediator, store, dispatchersProvider);
  }
}
