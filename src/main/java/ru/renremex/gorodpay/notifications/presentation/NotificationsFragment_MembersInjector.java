/*
 * Fills the componentBuilder field of a NotificationsFragment from a provider held since
 * construction. injectMembers resolves the provider once per call and delegates to the static
 * injectComponentBuilder.
 */
package ru.renremex.gorodpay.notifications.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsFragment_MembersInjector implements MembersInjector<NotificationsFragment> {
  private final Provider<NotificationsComponentBuilder> componentBuilderProvider;

  public NotificationsFragment_MembersInjector(
      Provider<NotificationsComponentBuilder> componentBuilderProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<NotificationsFragment> create(
      Provider<NotificationsComponentBuilder> componentBuilderProvider) {
    return new NotificationsFragment_MembersInjector(componentBuilderProvider);
  }

  @Override
  public void injectMembers(NotificationsFragment instance) {
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  /**
   * Writes the field directly, so componentBuilder must stay non-private in NotificationsFragment.
   * Injecting the same fragment again overwrites the previous value.
   */
  public static void injectComponentBuilder(NotificationsFragment instance,
      NotificationsComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
