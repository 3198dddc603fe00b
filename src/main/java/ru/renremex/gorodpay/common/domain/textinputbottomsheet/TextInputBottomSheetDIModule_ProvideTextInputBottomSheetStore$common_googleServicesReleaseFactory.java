/*
 * Dagger factory that yields a TextInputBottomSheetStore. get() fetches a
 * TextInputBottomSheetStoreFactory from its provider and hands it to the provide method of the
 * TextInputBottomSheetDIModule singleton object. The module method runs again on every get(), so
 * any reuse of a store depends on how the surrounding component wraps this factory.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class TextInputBottomSheetDIModule_ProvideTextInputBottomSheetStore$common_googleServicesReleaseFactory implements Factory<TextInputBottomSheetStore> {
  private final Provider<TextInputBottomSheetStoreFactory> factoryProvider;

  public TextInputBottomSheetDIModule_ProvideTextInputBottomSheetStore$common_googleServicesReleaseFactory(
      Provider<TextInputBottomSheetStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public TextInputBottomSheetStore get() {
    return provideTextInputBottomSheetStore$common_googleServicesRelease(factoryProvider.get());
  }

  public static TextInputBottomSheetDIModule_ProvideTextInputBottomSheetStore$common_googleServicesReleaseFactory create(
      Provider<TextInputBottomSheetStoreFactory> factoryProvider) {
    return new TextInputBottomSheetDIModule_ProvideTextInputBottomSheetStore$common_googleServicesReleaseFactory(factoryProvider);
  }

  public static TextInputBottomSheetStore provideTextInputBottomSheetStore$common_googleServicesRelease(
      TextInputBottomSheetStoreFactory factory) {
    // A null returned by the module method fails here with an exception instead of reaching an
    // injection site.
    return Preconditions.checkNotNullFromProvides(TextInputBottomSheetDIModule.INSTANCE.provideTextInputBottomSheetStore$common_googleServicesRelease(factory));
  }
}
