/*
 * Fills a MainMapFragment's injected fields: its child Cicerone, its MainMapComponentBuilder and
 * its PermissionHelper. The three providers are kept from construction. injectMembers takes one
 * value from each provider and writes it straight into the fragment through the static inject
 * methods. Those methods can also be called on their own to set a single field.
 */
package ru.renremex.gorodpay.features.map.presentation.main;

import com.github.terrakok.cicerone.Cicerone;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper;
import ru.renremex.gorodpay.navigation.AppRouter;

public final class MainMapFragment_MembersInjector implements MembersInjector<MainMapFragment> {
  private final Provider<Cicerone<AppRouter>> childCiceroneProvider;

  private final Provider<MainMapComponentBuilder> componentBuilderProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  public MainMapFragment_MembersInjector(Provider<Cicerone<AppRouter>> childCiceroneProvider,
      Provider<MainMapComponentBuilder> componentBuilderProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    this.childCiceroneProvider = childCiceroneProvider;
    this.componentBuilderProvider = componentBuilderProvider;
    this.permissionHelperProvider = permissionHelperProvider;
  }

  public static MembersInjector<MainMapFragment> create(
      Provider<Cicerone<AppRouter>> childCiceroneProvider,
      Provider<MainMapComponentBuilder> componentBuilderProvider,
      Provider<PermissionHelper> permissionHelperProvider) {
    return new MainMapFragment_MembersInjector(childCiceroneProvider, componentBuilderProvider, permissionHelperProvider);
  }

  @Override
  public void injectMembers(MainMapFragment instance) {
    // Fields are set in a fixed order: child Cicerone, component builder, then permission helper.
    // If a provider throws, the fields after it stay unassigned and the ones before it are not
    // undone.
    injectChildCicerone(instance, childCiceroneProvider.get());
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
  }

  /**
   * Assigning the field directly needs childCicerone, componentBuilder and permissionHelper on
   * MainMapFragment to be non-private and visible from this package.
   */
  public static void injectChildCicerone(MainMapFragment instance,
      Cicerone<AppRouter> childCicerone) {
    instance.childCicerone = childCicerone;
  }

  public static void injectComponentBuilder(MainMapFragment instance,
      MainMapComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  public static void injectPermissionHelper(MainMapFragment instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }
}
