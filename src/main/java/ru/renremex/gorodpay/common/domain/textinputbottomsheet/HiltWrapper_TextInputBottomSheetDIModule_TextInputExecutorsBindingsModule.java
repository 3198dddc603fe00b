/*
 * Dagger module with no bindings of its own that includes the nested
 * TextInputExecutorsBindingsModule of TextInputBottomSheetDIModule.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet;

import dagger.Module;

@Module(
    includes = TextInputBottomSheetDIModule.TextInputExecutorsBindingsModule.class
)
public final class HiltWrapper_TextInputBottomSheetDIModule_TextInputExecutorsBindingsModule {
}
