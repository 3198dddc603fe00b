/*
 * Adds the bindings of PermissionHelperDIModule to the graph through an empty wrapper module.
 */
package ru.renremex.gorodpay.coreui.permissionhelper;

import dagger.Module;

@Module(
    includes = PermissionHelperDIModule.class
)
public final class HiltWrapper_PermissionHelperDIModule {
}
