/*
 * Builds EditEmailBinder instances for Dagger from five providers: router, FeaturesMediator,
 * MessageService, EditEmailStore and DispatchersProvider. create() and the constructor only store
 * the providers. Each get() resolves all five and passes them to newInstance, the only place the
 * binder constructor runs, so every call yields a new binder.
 */
package ru.renremex.gorodpay.features.profile.presentation.email;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailStore;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class EditEmailBinder_Factory implements Factory<EditEmailBinder> {
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<EditEmailStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public EditEmailBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider, Provider<EditEmailStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public EditEmailBinder get() {
    // Argument order must match the EditEmailBinder constructor: router, featuresMediator,
    // messageService, store, dispatchers. The providers are called in that same order, so any side
    // effect of resolving one happens before the next is resolved.
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(),
        messageServiceProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static EditEmailBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider, Provider<EditEmailStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new EditEmailBinder_Factory(routerProvider, featuresMediatorProvider, messageServiceProvider, storeProvider, dispatchersProvider);
  }

  /**
   * Lets callers with dependencies already resolved construct a binder directly, with no providers
   * involved.
   */
  public static EditEmailBinder newInstance(AppRouter router, FeaturesMediator featuresMediator,
      MessageService messageService, EditEmailStore store, DispatchersProvider dispatchersProvider) {
    return new EditEmailBinder(router, featuresMediator, messageService, store, dispatchersProvider);
  }
}
