/*
 * Builds an NfcTagHandler directly through its constructor, from a Context and an ActivityProvider
 * that are resolved fresh on each get call. This path is separate from the module-based factory,
 * which wraps a module method instead of the constructor.
 */
package ru.renremex.gorodpay.coreui.nfc;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.activity.ActivityProvider;

public final class NfcTagHandler_Factory implements Factory<NfcTagHandler> {
  private final Provider<Context> contextProvider;

  private final Provider<ActivityProvider> activityProvider;

  public NfcTagHandler_Factory(Provider<Context> contextProvider,
      Provider<ActivityProvider> activityProvider) {
    this.contextProvider = contextProvider;
    this.activityProvider = activityProvider;
  }

  @Override
  public NfcTagHandler get() {
    // Both providers are read on every call, so each handler receives whatever instances those
    // providers return at that moment.
    return newInstance(contextProvider.get(), activityProvider.get());
  }

  public static NfcTagHandler_Factory create(Provider<Context> contextProvider,
      Provider<ActivityProvider> activityProvider) {
    return new NfcTagHandler_Factory(contextProvider, activityProvider);
  }

  /**
   * Static path for callers that already hold both dependencies. It bypasses the providers
   * entirely.
   */
  public static NfcTagHandler newInstance(Context context, ActivityProvider activityProvider) {
    return new NfcTagHandler(context, activityProvider);
  }
}
