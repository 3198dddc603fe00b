/*
 * Supplies an AnswersStore to the dependency graph. get pulls an AnswersStoreFactory from the held
 * provider and hands it to the static provide method, which delegates to the AnswersDIModule
 * singleton and rejects a null result.
 */
package ru.renremex.gorodpay.features.help.domain.answers;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class AnswersDIModule_ProvideAnswersStore$help_googleServicesReleaseFactory implements Factory<AnswersStore> {
  private final Provider<AnswersStoreFactory> factoryProvider;

  public AnswersDIModule_ProvideAnswersStore$help_googleServicesReleaseFactory(Provider<AnswersStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public AnswersStore get() {
    return provideAnswersStore$help_googleServicesRelease(factoryProvider.get());
  }

  public static AnswersDIModule_ProvideAnswersStore$help_googleServicesReleaseFactory create(
      Provider<AnswersStoreFactory> factoryProvider) {
    return new AnswersDIModule_ProvideAnswersStore$help_googleServicesReleaseFactory(factoryProvider);
  }

  /**
   * This can be called without a factory instance. checkNotNullFromProvides throws if the module
   * returns null, so a null store never reaches an injection site.
   */
  public static AnswersStore provideAnswersStore$help_googleServicesRelease(AnswersStoreFactory factory) {
    return Preconditions.checkNotNullFromProvides(AnswersDIModule.INSTANCE.provideAnswersStore$help_googleServicesRelease(factory));
  }
}
