/*
 * Interface through which a SearchStationFragment receives its injected members.
 */
package ru.renremex.gorodpay.trainticket.presentation.searchstation;

public interface SearchStationFragment_GeneratedInjector {
  void injectSearchStationFragment(SearchStationFragment part);
}
