/*
 * Exposes the ViewModelFactory that AnswersDIModule provides for AnswersBinder as a Dagger
 * Factory. get forwards the stored binder provider to the module's singleton INSTANCE. The module
 * therefore receives a Provider and not a binder that is already built.
 */
package ru.renremex.gorodpay.features.help.presentation.answers;

import com.dravotra.mvi.ViewModelFactory;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnswersDIModule_ProvideVMFactory$help_googleServicesReleaseFactory implements Factory<ViewModelFactory<AnswersBinder>> {
    private final Provider<AnswersBinder> binderProvider;

    public AnswersDIModule_ProvideVMFactory$help_googleServicesReleaseFactory(
            Provider<AnswersBinder> binderProvider) {
        this.binderProvider = binderProvider;
    }

    @Override
    public ViewModelFactory<AnswersBinder> get() {
        return provideVMFactory$help_googleServicesRelease(binderProvider);
    }

    public static AnswersDIModule_ProvideVMFactory$help_googleServicesReleaseFactory create(
            Provider<AnswersBinder> binderProvider) {
        return new AnswersDIModule_ProvideVMFactory$help_googleServicesReleaseFactory(binderProvider);
    }

    public static ViewModelFactory<AnswersBinder> provideVMFactory$help_googleServicesRelease(
            Provider<AnswersBinder> binderProvider) {
        // checkNotNullFromProvides throws if the module method returns null, so a caller of this
        // method never receives a null ViewModelFactory.
        return Preconditions.checkNotNullFromProvides(AnswersDIModule.INSTANCE.provideVMFactory$help_googleServicesRelease(binderProvider));
    }
}
