/*
 * Injects two fields into a ScanningQrCodeFragment: a PermissionHelper and a
 * ScanningQrCodeComponentBuilder, each from its own provider. injectMembers resolves both
 * providers on every call and writes the values through static setters. Callers can also use those
 * setters separately, for example to place a chosen helper or builder on an instance.
 */
package ru.renremex.gorodpay.qrcodeticket.presentation.scanningqrcode;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper;

public final class ScanningQrCodeFragment_MembersInjector implements MembersInjector<ScanningQrCodeFragment> {
  private final Provider<PermissionHelper> permissionHelperProvider;

  private final Provider<ScanningQrCodeComponentBuilder> componentBuilderProvider;

  public ScanningQrCodeFragment_MembersInjector(Provider<PermissionHelper> permissionHelperProvider,
      Provider<ScanningQrCodeComponentBuilder> componentBuilderProvider) {
    this.permissionHelperProvider = permissionHelperProvider;
    this.componentBuilderProvider = componentBuilderProvider;
  }

  public static MembersInjector<ScanningQrCodeFragment> create(
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<ScanningQrCodeComponentBuilder> componentBuilderProvider) {
    return new ScanningQrCodeFragment_MembersInjector(permissionHelperProvider, componentBuilderProvider);
  }

  @Override
  public void injectMembers(ScanningQrCodeFragment instance) {
    // The permission helper is written before the component builder. Both are set before
    // injectMembers returns, so fragment code that runs after injection sees both fields.
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectComponentBuilder(instance, componentBuilderProvider.get());
  }

  public static void injectPermissionHelper(ScanningQrCodeFragment instance,
      PermissionHelper permissionHelper) {
    // Plain assignment with no null check, so whatever the provider returned is stored as it is.
    instance.permissionHelper = permissionHelper;
  }

  public static void injectComponentBuilder(ScanningQrCodeFragment instance,
      ScanningQrCodeComponentBuilder componentBuilder) {
    // Running injection twice on the same fragment replaces its earlier builder.
    instance.componentBuilder = componentBuilder;
  }
}
