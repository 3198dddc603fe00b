/*
 * Sets the componentBuilder field of AnswersFragment, acting as the Dagger MembersInjector for
 * that fragment. The constructor or create keeps a provider. injectMembers takes one
 * AnswersComponentBuilder from it and passes it to the static injectComponentBuilder, which
 * assigns the field directly.
 */
package ru.renremex.gorodpay.features.help.presentation.answers;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class AnswersFragment_MembersInjector implements MembersInjector<AnswersFragment> {
    private final Provider<AnswersComponentBuilder> componentBuilderProvider;

    public AnswersFragment_MembersInjector(
            Provider<AnswersComponentBuilder> componentBuilderProvider) {
        this.componentBuilderProvider = componentBuilderProvider;
    }

    public static MembersInjector<AnswersFragment> create(
            Provider<AnswersComponentBuilder> componentBuilderProvider) {
        return new AnswersFragment_MembersInjector(componentBuilderProvider);
    }

    @Override
    public void injectMembers(AnswersFragment instance) {
        // A builder is fetched on every injection, so whether fragments reuse one builder depends
        // on the provider's binding.
        injectComponentBuilder(instance, componentBuilderProvider.get());
    }

    public static void injectComponentBuilder(AnswersFragment instance,
            AnswersComponentBuilder componentBuilder) {
        instance.componentBuilder = componentBuilder;
    }
}
