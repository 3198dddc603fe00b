/*
 * Supplies a QuestionsStore by taking a QuestionsStoreFactory from the held provider and passing
 * it to the provide method of the QuestionsDIModule singleton. The static method can be called
 * directly with a factory in hand, and get simply routes through it.
 */
package ru.renremex.gorodpay.features.help.domain.questions;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

public final class QuestionsDIModule_ProvideQuestionsStore$help_googleServicesReleaseFactory implements Factory<QuestionsStore> {
  private final Provider<QuestionsStoreFactory> factoryProvider;

  public QuestionsDIModule_ProvideQuestionsStore$help_googleServicesReleaseFactory(
      Provider<QuestionsStoreFactory> factoryProvider) {
    this.factoryProvider = factoryProvider;
  }

  @Override
  public QuestionsStore get() {
    return provideQuestionsStore$help_googleServicesRelease(factoryProvider.get());
  }

  public static QuestionsDIModule_ProvideQuestionsStore$help_googleServicesReleaseFactory create(
      Provider<QuestionsStoreFactory> factoryProvider) {
    return new QuestionsDIModule_ProvideQuestionsStore$help_googleServicesReleaseFactory(factoryProvider);
  }

  public static QuestionsStore provideQuestionsStore$help_googleServicesRelease(QuestionsStoreFactory factory) {
    // A null returned by the module raises an exception here instead of being injected.
    return Preconditions.checkNotNullFromProvides(QuestionsDIModule.INSTANCE.provideQuestionsStore$help_googleServicesRelease(factory));
  }
}
