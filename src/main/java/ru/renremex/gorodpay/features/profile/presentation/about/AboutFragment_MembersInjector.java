/*
 * Sets the componentBuilder and analyticsManager fields of an AboutFragment from their providers.
 * injectMembers resolves both, component builder first, and assigns each through its static
 * setter. The setters can also be called on their own with values the caller already has.
 */
package ru.renremex.gorodpay.features.profile.presentation.about;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.corefeatures.analytics.domain.AnalyticsManager;

public final class AboutFragment_MembersInjector implements MembersInjector<AboutFragment> {
  private final Provider<AboutComponentBuilder> componentBuilderProvider;

  private final Provider<AnalyticsManager> analyticsManagerProvider;

  public AboutFragment_MembersInjector(Provider<AboutComponentBuilder> componentBuilderProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.analyticsManagerProvider = analyticsManagerProvider;
  }

  public static MembersInjector<AboutFragment> create(
      Provider<AboutComponentBuilder> componentBuilderProvider,
      Provider<AnalyticsManager> analyticsManagerProvider) {
    return new AboutFragment_MembersInjector(componentBuilderProvider, analyticsManagerProvider);
  }

  @Override
  public void injectMembers(AboutFragment instance) {
    // Each call resolves fresh values, so injecting the same fragment twice replaces both fields
    // with whatever the providers return at that moment.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectAnalyticsManager(instance, analyticsManagerProvider.get());
  }

  public static void injectComponentBuilder(AboutFragment instance,
      AboutComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectAnalyticsManager(AboutFragment instance,
      AnalyticsManager analyticsManager) {
    // Field writes like this one need componentBuilder and analyticsManager to be non-private and
    // visible from this package.
    instance.analyticsManager = analyticsManager;
  }
}
