/*
 * Builds TicketDetailsBottomSheetBinder instances for Dagger from a FeaturesMediator, a
 * TicketDetailsBottomSheetStore and a DispatchersProvider, each held as a provider. The container
 * obtains the factory through create. Each get call then resolves the three providers in that
 * fixed order and hands the values to newInstance, which calls the binder's constructor directly.
 */
package ru.renremex.gorodpay.rates.presentation.ticketdetailsbottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.TicketDetailsBottomSheetStore;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class TicketDetailsBottomSheetBinder_Factory implements Factory<TicketDetailsBottomSheetBinder> {
  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<TicketDetailsBottomSheetStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public TicketDetailsBottomSheetBinder_Factory(
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<TicketDetailsBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public TicketDetailsBottomSheetBinder get() {
    // Every call constructs a new binder and asks each provider again, so whether the store or
    // dispatchers are shared depends on those providers, not on this factory.
    return newInstance(featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static TicketDetailsBottomSheetBinder_Factory create(
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<TicketDetailsBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new TicketDetailsBottomSheetBinder_Factory(featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  // Used by get and usable by callers that already hold the three dependencies, so both paths
  // build the binder the same way.
  public static TicketDetailsBottomSheetBinder newInstance(FeaturesMediator featuresMediator,
      TicketDetailsBottomSheetStore store, DispatchersProvider dispatchersProvider) {
    return new TicketDetailsBottomSheetBinder(featuresMediator, store, dispatchersProvider);
  }
}
