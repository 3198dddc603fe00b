/*
 * Exposes the ViewModelFactory that HelpDIModule provides for HelpBinder as a Dagger Factory. get
 * hands the stored binder provider, not a built binder, to the module's singleton INSTANCE, and
 * returns whatever factory the module makes from it.
 */
package ru.renremex.gorodpay.features.help.presentation.main;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class HelpDIModule_ProvideVMFactory$help_googleServicesReleaseFactory implements Factory<ViewModelFactory<HelpBinder>> {
    private final Provider<HelpBinder> binderProvider;

    public HelpDIModule_ProvideVMFactory$help_googleServicesReleaseFactory(
            Provider<HelpBinder> binderProvider) {
        this.binderProvider = binderProvider;
    }

    @Override
    public ViewModelFactory<HelpBinder> get() {
        return provideVMFactory$help_googleServicesRelease(binderProvider);
    }

    public static HelpDIModule_ProvideVMFactory$help_googleServicesReleaseFactory create(
            Provider<HelpBinder> binderProvider) {
        return new HelpDIModule_ProvideVMFactory$help_googleServicesReleaseFactory(binderProvider);
    }

    public static ViewModelFactory<HelpBinder> provideVMFactory$help_googleServicesRelease(
            Provider<HelpBinder> binderProvider) {
        // checkNotNullFromProvides throws if the module returns null, so no null ViewModelFactory
        // is passed on.
        return Preconditions.checkNotNullFromProvides(HelpDIModule.INSTANCE.provideVMFactory$help_googleServicesRelease(binderProvider));
    }
}
