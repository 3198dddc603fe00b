/*
 * Fills three fields of a RoutingMapFragment from providers: childCicerone, componentBuilder and
 * permissionHelper. injectMembers resolves all three on each call and assigns them through the
 * static inject methods, which a caller can also use to set one field alone. The assignments write
 * the fields directly, so they cannot be private in RoutingMapFragment.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.map;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper;

public final class RoutingMapFragment_MembersInjector implements MembersInjector<RoutingMapFragment> {
  private final Provider<RoutingMapChildCicerone> childCiceroneProvider;

  private final Provider<RoutingMapComponentBuilder> componentBuilderProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  public RoutingMapFragment_MembersInjector(
      Provider<RoutingMapChildCicerone> childCiceroneProvider,
      Provider<RoutingMapComponentBuilder> componentBuilderProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.childCiceroneProvider = childCiceroneProvider;
    this.componentBuilderProvider = componentBuilderProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  public static MembersInjector<RoutingMapFragment> create(
      Provider<RoutingMapChildCicerone> childCiceroneProvider,
      Provider<RoutingMapComponentBuilder> componentBuilderProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new RoutingMapFragment_MembersInjector(childCiceroneProvider, componentBuilderProvider, permissionHelperProvider);
  }

  @Override
  public void injectMembers(RoutingMapFragment instance) {
    // Fields are set in the order child cicerone, component builder, permission helper; each call
    // takes fresh values from the providers, and injecting the same fragment twice overwrites all
    // three fields.
    injectChildCicerone(instance, childCiceroneProvider.get());
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  /**
   * Assigns the value as given, with no null check, so a null passed here ends up in the field.
   */
  public static void injectChildCicerone(RoutingMapFragment instance,
      RoutingMapChildCicerone childCicerone) {
    instance.childCicerone = childCicerone;
  }

  public static void injectComponentBuilder(RoutingMapFragment instance,
      RoutingMapComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectPermissionHelper(RoutingMapFragment instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
