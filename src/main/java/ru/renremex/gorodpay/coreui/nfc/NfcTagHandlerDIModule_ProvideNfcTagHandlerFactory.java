/*
 * Produces an NfcTagHandler by calling a method on an NfcTagHandlerDIModule instance. Because the
 * module is an instance here, and not the INSTANCE object used by other modules, the module itself
 * must be passed to create. On every get call the factory resolves a Context and an
 * ActivityProvider and hands both to the module's provideNfcTagHandler.
 */
package ru.renremex.gorodpay.coreui.nfc;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.activity.ActivityProvider;

public final class NfcTagHandlerDIModule_ProvideNfcTagHandlerFactory implements Factory<NfcTagHandler> {
  /**
   * Module object whose provideNfcTagHandler does the actual construction. It is held for the
   * whole life of the factory.
   */
  private final NfcTagHandlerDIModule module;

  private final Provider<Context> contextProvider;

  private final Provider<ActivityProvider> activityProvider;

  public NfcTagHandlerDIModule_ProvideNfcTagHandlerFactory(NfcTagHandlerDIModule module,
      Provider<Context> contextProvider, Provider<ActivityProvider> activityProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public NfcTagHandler get() {
    // Context is resolved before ActivityProvider, matching the parameter order of the module
    // method.
    return provideNfcTagHandler(module, contextProvider.get(), activityProvider.get());
  }

  public static NfcTagHandlerDIModule_ProvideNfcTagHandlerFactory create(
      NfcTagHandlerDIModule module, Provider<Context> contextProvider,
      Provider<ActivityProvider> activityProvider) {
    return new NfcTagHandlerDIModule_ProvideNfcTagHandlerFactory(module, contextProvider, activityProvider);
  }

  public static NfcTagHandler provideNfcTagHandler(NfcTagHandlerDIModule instance,
      Context context, ActivityProvider activityProvider) {
    // A null result from the module is rejected with an exception, so consumers never receive a
    // null handler.
    return Preconditions.checkNotNullFromProvides(instance.provideNfcTagHandler(context, activityProvider));
  }
}
