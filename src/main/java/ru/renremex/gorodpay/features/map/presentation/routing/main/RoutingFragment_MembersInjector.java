/*
 * Fills the componentBuilder and permissionHelper fields of a RoutingFragment from two providers.
 * injectMembers resolves each provider on every call and assigns the result, while the static
 * inject methods each set one field, so a caller can set a single field on its own. The fields are
 * written directly, so they cannot be private in RoutingFragment.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper;

public final class RoutingFragment_MembersInjector implements MembersInjector<RoutingFragment> {
  private final Provider<RoutingComponentBuilder> componentBuilderProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  public RoutingFragment_MembersInjector(Provider<RoutingComponentBuilder> componentBuilderProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  public static MembersInjector<RoutingFragment> create(
      Provider<RoutingComponentBuilder> componentBuilderProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new RoutingFragment_MembersInjector(componentBuilderProvider, permissionHelperProvider);
  }

  @Override
  public void injectMembers(RoutingFragment instance) {
    // The component builder is set before the permission helper; injecting the same fragment twice
    // resolves new values and overwrites both fields.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  public static void injectComponentBuilder(RoutingFragment instance,
      RoutingComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectPermissionHelper(RoutingFragment instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
