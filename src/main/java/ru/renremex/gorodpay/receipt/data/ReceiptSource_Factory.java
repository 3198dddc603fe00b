/*
 * Builds ReceiptSource objects for Dagger from three providers: a DispatchersProvider, an Android
 * Context and a ReceiptService. The get method resolves them in that order and passes them to
 * newInstance. Callers that already hold the three values can also call newInstance directly.
 */
package ru.renremex.gorodpay.receipt.data;

import android.content.Context;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class ReceiptSource_Factory implements Factory<ReceiptSource> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<Context> contextProvider;

  private final Provider<ReceiptService> serviceProvider;

  public ReceiptSource_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<Context> contextProvider, Provider<ReceiptService> serviceProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contextProvider = contextProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public ReceiptSource get() {
    // Every call constructs a new ReceiptSource and requests each dependency again from its
    // provider.
    return newInstance(dispatchersProvider.get(), contextProvider.get(), serviceProvider.get());
  }

  public static ReceiptSource_Factory create(Provider<DispatchersProvider> dispatchersProvider,
      Provider<Context> contextProvider, Provider<ReceiptService> serviceProvider) {
    return new ReceiptSource_Factory(dispatchersProvider, contextProvider, serviceProvider);
  }

  // Shared by get and by direct callers, so both construct ReceiptSource through the same
  // constructor call with the same argument order.
  public static ReceiptSource newInstance(DispatchersProvider dispatchersProvider, Context context,
      ReceiptService service) {
    return new ReceiptSource(dispatchersProvider, context, service);
  }
}
