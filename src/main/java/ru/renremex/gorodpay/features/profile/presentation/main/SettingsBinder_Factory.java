/*
 * Builds SettingsBinder objects for Dagger from five providers kept since construction: features
 * mediator, message service, a build type string, settings store and dispatchers. Each get call
 * draws one value from every provider and passes them to newInstance, which calls the binder's
 * constructor. Nothing is cached, so each call yields a new binder.
 */
package ru.renremex.gorodpay.features.profile.presentation.main;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.message.MessageService;
import ru.renremex.gorodpay.features.profile.domain.main.SettingsStore;
import ru.renremex.gorodpay.navigation.FeaturesMediator;

public final class SettingsBinder_Factory implements Factory<SettingsBinder> {
  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<MessageService> messageServiceProvider;

  private final Provider<String> buildTypeProvider;

  private final Provider<SettingsStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public SettingsBinder_Factory(Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider, Provider<String> buildTypeProvider,
      Provider<SettingsStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.messageServiceProvider = messageServiceProvider;
    this.buildTypeProvider = buildTypeProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public SettingsBinder get() {
    // The build type string is fetched again on every get, in the same order as the constructor
    // parameters. If any provider fails, the build stops before a binder exists.
    return newInstance(featuresMediatorProvider.get(), messageServiceProvider.get(), buildTypeProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static SettingsBinder_Factory create(Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<MessageService> messageServiceProvider, Provider<String> buildTypeProvider,
      Provider<SettingsStore> storeProvider, Provider<DispatchersProvider> dispatchersProvider) {
    return new SettingsBinder_Factory(featuresMediatorProvider, messageServiceProvider, buildTypeProvider, storeProvider, dispatchersProvider);
  }

  /**
   * This static path serves callers that already hold all five values and need no providers.
   */
  public static SettingsBinder newInstance(FeaturesMediator featuresMediator,
      MessageService messageService, String buildType, SettingsStore store,
      DispatchersProvider dispatchersProvider) {
    return new SettingsBinder(featuresMediator, messageService, buildType, store, dispatchersProvider);
  }
}
