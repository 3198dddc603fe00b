/*
 * Supplies TicketReceiptSource objects made from a DispatchersProvider and an Android Context,
 * both taken from injected providers only when get runs. create stores the providers, and
 * newInstance holds the single constructor call for callers that already have the two values.
 */
package ru.renremex.gorodpay.trainticket.data.ticketsDetails;

import android.content.Context;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class TicketReceiptSource_Factory implements Factory<TicketReceiptSource> {
  private final Provider<DispatchersProvider> dispatchersProvider;

  private final Provider<Context> contextProvider;

  public TicketReceiptSource_Factory(Provider<DispatchersProvider> dispatchersProvider,
      Provider<Context> contextProvider) {
    this.dispatchersProvider = dispatchersProvider;
    this.contextProvider = contextProvider;
  }

  @Override
  public TicketReceiptSource get() {
    // The dispatchers provider is read before the context, in constructor order, and a new source
    // is built on every call.
    return newInstance(dispatchersProvider.get(), contextProvider.get());
  }

  public static TicketReceiptSource_Factory create(
      Provider<DispatchersProvider> dispatchersProvider, Provider<Context> contextProvider) {
    return new TicketReceiptSource_Factory(dispatchersProvider, contextProvider);
  }

  public static TicketReceiptSource newInstance(DispatchersProvider dispatchersProvider,
      Context context) {
    return new TicketReceiptSource(dispatchersProvider, context);
  }
}
