/*
 * Fills the injectable fields of AddFavoriteOnMapFragment: the child cicerone, the component
 * builder and the permission helper. injectMembers resolves each provider once per call. It writes
 * each value straight into the fragment's field through a static setter, so those fields need
 * package or wider access. The static setters can also be called one at a time to set a single
 * field.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.addfavoriteonmap;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper;

public final class AddFavoriteOnMapFragment_MembersInjector implements MembersInjector<AddFavoriteOnMapFragment> {
  private final Provider<AddFavoriteChildCicerone> childCiceroneProvider;

  private final Provider<AddFavoriteOnMapComponentBuilder> componentBuilderProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  public AddFavoriteOnMapFragment_MembersInjector(
      Provider<AddFavoriteChildCicerone> childCiceroneProvider,
      Provider<AddFavoriteOnMapComponentBuilder> componentBuilderProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.childCiceroneProvider = childCiceroneProvider;
    this.componentBuilderProvider = componentBuilderProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  public static MembersInjector<AddFavoriteOnMapFragment> create(
      Provider<AddFavoriteChildCicerone> childCiceroneProvider,
      Provider<AddFavoriteOnMapComponentBuilder> componentBuilderProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new AddFavoriteOnMapFragment_MembersInjector(childCiceroneProvider, componentBuilderProvider, permissionHelperProvider);
  }

  @Override
  public void injectMembers(AddFavoriteOnMapFragment instance) {
    // Fields are set in declaration order, and each provider is asked only when its field is
    // reached. A provider that throws therefore leaves every field after it unset.
    injectChildCicerone(instance, childCiceroneProvider.get());
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  public static void injectChildCicerone(AddFavoriteOnMapFragment instance,
      AddFavoriteChildCicerone childCicerone) {
    // Assigns without a null check, replacing whatever value the field held before.
    instance.childCicerone = childCicerone;
  }

  public static void injectComponentBuilder(AddFavoriteOnMapFragment instance,
      AddFavoriteOnMapComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectPermissionHelper(AddFavoriteOnMapFragment instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
