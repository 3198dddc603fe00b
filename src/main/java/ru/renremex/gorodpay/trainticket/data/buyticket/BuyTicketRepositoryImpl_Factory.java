/*
 * Creates BuyTicketRepositoryImpl with a TrainTicketService taken from its provider on each get()
 * call.
 */
package ru.renremex.gorodpay.trainticket.data.buyticket;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.trainticket.data.TrainTicketService;

public final class BuyTicketRepositoryImpl_Factory implements Factory<BuyTicketRepositoryImpl> {
  private final Provider<TrainTicketService> serviceProvider;

  public BuyTicketRepositoryImpl_Factory(Provider<TrainTicketService> serviceProvider) {
    this.serviceProvider = serviceProvider;
  }

  @Override
  public BuyTicketRepositoryImpl get() {
    // A new repository is built on every call; any sharing comes from the binding's scope, not
    // from this class.
    return newInstance(serviceProvider.get());
  }

  public static BuyTicketRepositoryImpl_Factory create(
      Provider<TrainTicketService> serviceProvider) {
    return new BuyTicketRepositoryImpl_Factory(serviceProvider);
  }

  /**
   * Direct construction path for callers that already hold a service; it performs no null check.
   */
  public static BuyTicketRepositoryImpl newInstance(TrainTicketService service) {
    return new BuyTicketRepositoryImpl(service);
  }
}
