/*
 * Supplies a SavedStateKeeper for a Fragment by forwarding to the provideSavedStateKeeper method
 * of the FragmentStateKeeperDIModule singleton. get resolves the Fragment provider on each call
 * and passes that fragment to the static provide method. That method can also be used directly
 * when a fragment is already at hand.
 */
package ru.renremex.gorodpay.presentation.di;

import androidx.fragment.app.Fragment;

import com.dravotra.mvi.saving.SavedStateKeeper;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class FragmentStateKeeperDIModule_ProvideSavedStateKeeper$ru_renremex_gorodpay_googleServicesReleaseFactory implements Factory<SavedStateKeeper> {
  private final Provider<Fragment> fragmentProvider;

  public FragmentStateKeeperDIModule_ProvideSavedStateKeeper$ru_renremex_gorodpay_googleServicesReleaseFactory(
      Provider<Fragment> fragmentProvider) {
    this.fragmentProvider = fragmentProvider;
  }

  @Override
  public SavedStateKeeper get() {
    // The fragment is resolved anew for each call, so the keeper is built for whichever fragment
    // the provider currently returns.
    return provideSavedStateKeeper$ru_renremex_gorodpay_googleServicesRelease(fragmentProvider.get());
  }

  public static FragmentStateKeeperDIModule_ProvideSavedStateKeeper$ru_renremex_gorodpay_googleServicesReleaseFactory create(
      Provider<Fragment> fragmentProvider) {
    return new FragmentStateKeeperDIModule_ProvideSavedStateKeeper$ru_renremex_gorodpay_googleServicesReleaseFactory(fragmentProvider);
  }

  public static SavedStateKeeper provideSavedStateKeeper$ru_renremex_gorodpay_googleServicesRelease(
      Fragment fragment) {
    // A null result from the module method triggers a NullPointerException here, so it never
    // reaches the injection target.
    return Preconditions.checkNotNullFromProvides(FragmentStateKeeperDIModule.INSTANCE.provideSavedStateKeeper$ru_renremex_gorodpay_googleServicesRelease(fragment));
  }
}
