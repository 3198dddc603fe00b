/*
 * Creates TimeTableRepositoryImpl from a ReplicaClient and a TrainTicketService held in injected
 * providers, the same two inputs TicketsRepositoryImpl_Factory takes. The providers are captured
 * by create or the constructor and are read only when get runs, which passes their values through
 * newInstance.
 */
package ru.renremex.gorodpay.trainticket.data.timetable;

import dagger.internal.Factory;

import javax.inject.Provider;

import me.aartikov.replica.client.ReplicaClient;

import ru.renremex.gorodpay.trainticket.data.TrainTicketService;

public final class TimeTableRepositoryImpl_Factory implements Factory<TimeTableRepositoryImpl> {
  private final Provider<ReplicaClient> replicaClientProvider;

  private final Provider<TrainTicketService> serviceProvider;

  public TimeTableRepositoryImpl_Factory(Provider<ReplicaClient> replicaClientProvider,
      Provider<TrainTicketService> serviceProvider) {
    this.replicaClientProvider = replicaClientProvider;
    this.serviceProvider = serviceProvider;
  }

  @Override
  public TimeTableRepositoryImpl get() {
    // Each call reads both providers again and returns a new repository; this factory caches
    // nothing.
    return newInstance(replicaClientProvider.get(), serviceProvider.get());
  }

  public static TimeTableRepositoryImpl_Factory create(
      Provider<ReplicaClient> replicaClientProvider, Provider<TrainTicketService> serviceProvider) {
    return new TimeTableRepositoryImpl_Factory(replicaClientProvider, serviceProvider);
  }

  public static TimeTableRepositoryImpl newInstance(ReplicaClient replicaClient,
      TrainTicketService service) {
    return new TimeTableRepositoryImpl(replicaClient, service);
  }
}
