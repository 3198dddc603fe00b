/*
 * Assigns three fields of a DashboardFragment: componentBuilder, permissionHelper and
 * messageProvider. The constructor keeps one provider per field. injectMembers pulls a value from
 * each provider and hands it to the matching static setter. The setters write the fields directly,
 * so these fields must not be private.
 */
package ru.renremex.gorodpay.dashboard.presentation.main;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.renremex.gorodpay.coreui.fragmentmessageprovider.FragmentMessageProvider;
import ru.renremex.gorodpay.coreui.permissionhelper.PermissionHelper;

public final class DashboardFragment_MembersInjector implements MembersInjector<DashboardFragment> {
  private final Provider<DashboardComponentBuilder> componentBuilderProvider;

  private final Provider<PermissionHelper> permissionHelperProvider;

  /**
   * Holds a Provider of FragmentMessageProvider; its value is written to the fragment field of the
   * same name.
   */
  private final Provider<FragmentMessageProvider> messageProvider;

  public DashboardFragment_MembersInjector(
      Provider<DashboardComponentBuilder> componentBuilderProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<FragmentMessageProvider> messageProvider) {
    this.componentBuilderProvider = componentBuilderProvider;
    this.permissionHelperProvider = permissionHelperProvider;
    this.messageProvider = messageProvider;
  }

  public static MembersInjector<DashboardFragment> create(
      Provider<DashboardComponentBuilder> componentBuilderProvider,
      Provider<PermissionHelper> permissionHelperProvider,
      Provider<FragmentMessageProvider> messageProvider) {
    return new DashboardFragment_MembersInjector(componentBuilderProvider, permissionHelperProvider, messageProvider);
  }

  @Override
  public void injectMembers(DashboardFragment instance) {
    // Fields are set in this fixed order. If a provider throws, the fields before it are already
    // set and the later ones keep their old values.
    injectComponentBuilder(instance, componentBuilderProvider.get());
    injectPermissionHelper(instance, permissionHelperProvider.get());
    injectMessageProvider(instance, messageProvider.get());
  }

  public static void injectComponentBuilder(DashboardFragment instance,
      DashboardComponentBuilder componentBuilder) {
    instance.componentBuilder = componentBuilder;
  }

  /**
   * Static setters let other injection code set a single field without building this injector.
   */
  public static void injectPermissionHelper(DashboardFragment instance,
      PermissionHelper permissionHelper) {
    instance.permissionHelper = permissionHelper;
  }

  public static void injectMessageProvider(DashboardFragment instance,
      FragmentMessageProvider messageProvider) {
    instance.messageProvider = messageProvider;
  }
}
