/*
 * Exposes the ViewModelFactory that QuestionsDIModule provides for QuestionsBinder as a Dagger
 * Factory. get passes the stored binder provider, not a built binder, to the module's singleton
 * INSTANCE, and returns the factory the module makes from it.
 */
package ru.renremex.gorodpay.features.help.presentation.questions;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionsDIModule_ProvideVMFactory$help_googleServicesReleaseFactory implements Factory<ViewModelFactory<QuestionsBinder>> {
    private final Provider<QuestionsBinder> binderProvider;

    public QuestionsDIModule_ProvideVMFactory$help_googleServicesReleaseFactory(
            Provider<QuestionsBinder> binderProvider) {
        this.binderProvider = binderProvider;
    }

    @Override
    public ViewModelFactory<QuestionsBinder> get() {
        return provideVMFactory$help_googleServicesRelease(binderProvider);
    }

    public static QuestionsDIModule_ProvideVMFactory$help_googleServicesReleaseFactory create(
            Provider<QuestionsBinder> binderProvider) {
        return new QuestionsDIModule_ProvideVMFactory$help_googleServicesReleaseFactory(binderProvider);
    }

    public static ViewModelFactory<QuestionsBinder> provideVMFactory$help_googleServicesRelease(
            Provider<QuestionsBinder> binderProvider) {
        // checkNotNullFromProvides throws if the module method returns null, so a caller never
        // receives a null ViewModelFactory.
        return Preconditions.checkNotNullFromProvides(QuestionsDIModule.INSTANCE.provideVMFactory$help_googleServicesRelease(binderProvider));
    }
}
