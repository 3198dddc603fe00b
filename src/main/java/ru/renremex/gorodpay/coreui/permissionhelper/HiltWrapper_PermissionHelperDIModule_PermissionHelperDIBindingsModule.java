/*
 * Adds the bindings of the nested PermissionHelperDIBindingsModule to the graph through a separate
 * empty wrapper module.
 */
package ru.renremex.gorodpay.coreui.permissionhelper;

import dagger.Module;

@Module(
    includes = PermissionHelperDIModule.PermissionHelperDIBindingsModule.class
)
public final class HiltWrapper_PermissionHelperDIModule_PermissionHelperDIBindingsModule {
}
