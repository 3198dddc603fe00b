/*
 * Fills the three injectable fields of a ChoosePointOnMapFragment: child Cicerone, component
 * builder and permission helper. injectMembers takes one value from each held Provider per call
 * and passes it to a public static setter that assigns the field directly. This lets a single
 * field be set without an injector instance. The fields must be visible from this package for the
 * direct writes to compile.
 */
package ru.renremex.gorodpay.features.map.presentation.routing.choosepointonmap;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper;

public final class ChoosePointOnMapFragment_MembersInjector implements MembersInjector<ChoosePointOnMapFragment> {
  /**
   * Same ChoosePointOnMapChildCicerone type that StationDetailsFragment also receives through its
   * own injector.
   */
  private final Provider<ChoosePointOnMapChildCicerone> childCiceroneProvider;

  private final Provider<ChoosePointOnMapComponentBuilder> componentBuilderProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  public ChoosePointOnMapFragment_MembersInjector(
      Provider<ChoosePointOnMapChildCicerone> childCiceroneProvider,
      Provider<ChoosePointOnMapComponentBuilder> componentBuilderProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.childCiceroneProvider = childCiceroneProvider;
    this.componentBuilderProvider = componentBuilderProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  public static MembersInjector<ChoosePointOnMapFragment> create(
      Provider<ChoosePointOnMapChildCicerone> childCiceroneProvider,
      Provider<ChoosePointOnMapComponentBuilder> componentBuilderProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new ChoosePointOnMapFragment_MembersInjector(childCiceroneProvider, componentBuilderProvider, permissionHelperProvider);
  }

  @Override
  public void injectMembers(ChoosePointOnMapFragment instance) {
    // Order is childCicerone, componentBuilder, permissionHelper. A throwing provider leaves the
    // earlier fields assigned and skips the rest.
    injectChildCicerone(instance, childCiceroneProvider.get());
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  public static void injectChildCicerone(ChoosePointOnMapFragment instance,
      ChoosePointOnMapChildCicerone childCicerone) {
    instance.childCicerone = childCicerone;
  }

  public static void injectComponentBuilder(ChoosePointOnMapFragment instance,
      ChoosePointOnMapComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  /**
   * Overwrites the field unconditionally, with no null check.
   */
  public static void injectPermissionHelper(ChoosePointOnMapFragment instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
