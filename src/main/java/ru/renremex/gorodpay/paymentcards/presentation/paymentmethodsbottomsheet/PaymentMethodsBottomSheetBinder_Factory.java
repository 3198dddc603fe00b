/*
 * Builds PaymentMethodsBottomSheetBinder instances from three providers: a features mediator, the
 * bottom-sheet store and a dispatchers provider. The factory is created once through create, which
 * only stores the providers. Each get call pulls values from all three and passes them to
 * newInstance, which calls the binder constructor with the arguments in that fixed order.
 */
package ru.renremex.gorodpay.paymentcards.presentation.paymentmethodsbottomsheet;

import com.dravotra.mvi.common.DispatchersProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

import ru.renremex.gorodpay.navigation.FeaturesMediator;
import ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet.PaymentMethodsBottomSheetStore;

public final class PaymentMethodsBottomSheetBinder_Factory implements Factory<PaymentMethodsBottomSheetBinder> {
  /**
   * Providers are kept rather than resolved values so that every get asks them again. Whether that
   * yields a new or a shared object depends on how each provider is scoped.
   */
  private final Provider<FeaturesMediator> featuresMediatorProvider;

  private final Provider<PaymentMethodsBottomSheetStore> storeProvider;

  private final Provider<DispatchersProvider> dispatchersProvider;

  public PaymentMethodsBottomSheetBinder_Factory(
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<PaymentMethodsBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    this.featuresMediatorProvider = featuresMediatorProvider;
    this.storeProvider = storeProvider;
    this.dispatchersProvider = dispatchersProvider;
  }

  @Override
  public PaymentMethodsBottomSheetBinder get() {
    // Each call resolves the providers in constructor order (mediator, store, dispatchers) and
    // builds a new binder.
    return newInstance(featuresMediatorProvider.get(), storeProvider.get(), dispatchersProvider.get());
  }

  public static PaymentMethodsBottomSheetBinder_Factory create(
      Provider<FeaturesMediator> featuresMediatorProvider,
      Provider<PaymentMethodsBottomSheetStore> storeProvider,
      Provider<DispatchersProvider> dispatchersProvider) {
    return new PaymentMethodsBottomSheetBinder_Factory(featuresMediatorProvider, storeProvider, dispatchersProvider);
  }

  public static PaymentMethodsBottomSheetBinder newInstance(FeaturesMediator featuresMediator,
      PaymentMethodsBottomSheetStore store, DispatchersProvider dispatchersProvider) {
    return new PaymentMethodsBottomSheetBinder(featuresMediator, store, dispatchersProvider);
  }
}
