/*
 * Sets the componentBuilder field of HelpFragment, acting as the Dagger MembersInjector for that
 * fragment. A provider is stored at construction. injectMembers takes one HelpComponentBuilder
 * from it and hands it to the static injectComponentBuilder, which assigns the field directly.
 */
package ru.renremex.gorodpay.features.help.presentation.main;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class HelpFragment_MembersInjector implements MembersInjector<HelpFragment> {
    private final Provider<HelpComponentBuilder> componentBuilderProvider;

    public HelpFragment_MembersInjector(
            Provider<HelpComponentBuilder> componentBuilderProvider) {
        this.componentBuilderProvider = componentBuilderProvider;
    }

    public static MembersInjector<HelpFragment> create(
            Provider<HelpComponentBuilder> componentBuilderProvider) {
        return new HelpFragment_MembersInjector(componentBuilderProvider);
    }

    @Override
    public void injectMembers(HelpFragment instance) {
        // The provider is queried on each injection, so reuse of a builder depends on that
        // binding.
        injectComponentBuilder(instance, componentBuilderProvider.get());
    }

    public static void injectComponentBuilder(HelpFragment instance,
            HelpComponentBuilder componentBuilder) {
        instance.componentBuilder = componentBuilder;
    }
}
