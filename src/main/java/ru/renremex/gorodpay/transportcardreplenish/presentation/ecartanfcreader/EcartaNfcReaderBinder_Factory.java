/*
 * Builds EcartaNfcReaderBinder objects for Dagger. The constructor holds five providers without
 * resolving any of them. Each get() draws one value from every provider in a fixed order: router,
 * features mediator, store, dispatchers, message service. It hands them to newInstance, which
 * invokes the binder constructor. create only wraps the providers, so no binder exists until get()
 * is called.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartanfcreader;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.navigation.AppRouter;
import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.transportcardreplenish.domain.ecartanfcreader.EcartaNfcReaderStore;

public final class EcartaNfcReaderBinder_Factory implements Factory<EcartaNfcReaderBinder> {
  /**
   * Stored unresolved. Whether repeated gets return one shared object or new ones is decided by
   * each binding's scope, not here.
   */
  private final Provider<AppRouter> routerProvider;

  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<EcartaNfcReaderStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<MessageService> messageServiceProvider;

  public EcartaNfcReaderBinder_Factory(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<EcartaNfcReaderStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<MessageService> messageServiceProvider) {
    this.routerProvider = routerProvider;
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
    this.messageServiceProvider = messageServiceProvider;
  }

  /**
   * Resolves every provider on each call with no caching, so every call produces a separate
   * EcartaNfcReaderBinder.
   */
  @Override
  public EcartaNfcReaderBinder get() {
    return newInstance(routerProvider.get(), featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get(), messageServiceProvider.get());
  }

  public static EcartaNfcReaderBinder_Factory create(Provider<AppRouter> routerProvider,
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<EcartaNfcReaderStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider,
      Provider<MessageService> messageServiceProvider) {
    return new EcartaNfcReaderBinder_Factory(routerProvider, featuresMediatorProvider, storeProvider, dispatchersProvider, messageServiceProvider);
  }

  /**
   * The parameters are forwarded positionally to the EcartaNfcReaderBinder constructor, so their
   * order must stay in step with it.
   */
  public static EcartaNfcReaderBinder newInstance(AppRouter router,
      FeaturesMediator featuresMediator, EcartaNfcReaderStore store,
      DispatchersProvider dispatchers, MessageService messageService) {
    return new EcartaNfcReaderBinder(router, featuresMediator, store, dispatchers, messageService);
  }
}
