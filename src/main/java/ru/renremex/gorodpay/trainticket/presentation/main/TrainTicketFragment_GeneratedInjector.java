/*
 * Interface through which a TrainTicketFragment receives its injected members.
 */
package ru.renremex.gorodpay.trainticket.presentation.main;

public interface TrainTicketFragment_GeneratedInjector {
  void injectTrainTicketFragment(TrainTicketFragment part);
}
