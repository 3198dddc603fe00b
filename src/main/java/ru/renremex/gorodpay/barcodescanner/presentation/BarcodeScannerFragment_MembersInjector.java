/*
 * Fills a BarcodeScannerFragment's permissionHelper and componentBuilder fields from two
 * providers. injectMembers resolves each provider once per call and assigns them in a fixed order,
 * permission helper first. The static setters let other code assign a single field directly.
 */
package ru.renremex.gorodpay.barcodescanner.presentation;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper;

public final class BarcodeScannerFragment_MembersInjector implements MembersInjector<BarcodeScannerFragment> {
  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<BarcodeScannerComponentBuilder> componentBuilderProvider;

  public BarcodeScannerFragment_MembersInjector(Provider<PermissionHelper> permissionHelperProvider,
      Provider<BarcodeScannerComponentBuilder> componentBuilderProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<BarcodeScannerFragment> create(
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<BarcodeScannerComponentBuilder> componentBuilderProvider) {
    return new BarcodeScannerFragment_MembersInjector(permissionHelperProvider, componentBuilderProvider);
  }

  @Override
  public void injectMembers(BarcodeScannerFragment instance) {
    // The fields hold values only after this runs, so the fragment must not read them before
    // injection, for example in its constructor.
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectPermissionHelper(BarcodeScannerFragment instance,
      PermissionHelper permissionHelper) {
    // Writes the field directly, so permissionHelper must stay visible to this package rather than
    // private.
    instance.permissionHelper = permissionHelper;
  }

  public static void injectComponentBuilder(BarcodeScannerFragment instance,
      BarcodeScannerComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }
}
