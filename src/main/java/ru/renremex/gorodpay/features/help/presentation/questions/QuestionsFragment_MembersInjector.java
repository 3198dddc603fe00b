/*
 * Sets the componentBuilder field of QuestionsFragment, acting as the Dagger MembersInjector for
 * that fragment. The constructor or create keeps a provider. injectMembers takes one
 * QuestionsComponentBuilder from it and passes it to the static injectComponentBuilder, which
 * assigns the field directly.
 */
package ru.renremex.gorodpay.features.help.presentation.questions;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class QuestionsFragment_MembersInjector implements MembersInjector<QuestionsFragment> {
    private final Provider<QuestionsComponentBuilder> componentBuilderProvider;

    public QuestionsFragment_MembersInjector(
            Provider<QuestionsComponentBuilder> componentBuilderProvider) {
        this.componentBuilderProvider = componentBuilderProvider;
    }

    public static MembersInjector<QuestionsFragment> create(
            Provider<QuestionsComponentBuilder> componentBuilderProvider) {
        return new QuestionsFragment_MembersInjector(componentBuilderProvider);
    }

    @Override
    public void injectMembers(QuestionsFragment instance) {
        // A builder is requested on every injection, so whether fragments share one depends on the
        // provider's binding.
        injectComponentBuilder(instance, componentBuilderProvider.get());
    }

    public static void injectComponentBuilder(QuestionsFragment instance,
            QuestionsComponentBuilder componentBuilder) {
        instance.componentBuilder = componentBuilder;
    }
}
