/*
 * Adds the nested ActionExecutorsBindingsModule to a graph through includes and declares no
 * bindings itself.
 */
package ru.renremex.gorodpay.common.domain.actionbottomsheet;

@dagger.Module(
    includes = {
        ActionBottomSheetDIModule.ActionExecutorsBindingsModule.class
    }
)
public final class HiltWrapper_ActionBottomSheetDIModule_ActionExecutorsBindingsModule {
}
