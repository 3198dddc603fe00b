/*
 * Dagger module whose only role is to include the bindings of TextInputBottomSheetDIModule.
 */
package ru.renremex.gorodpay.common.domain.textinputbottomsheet;

import dagger.Module;

@Module(
    includes = TextInputBottomSheetDIModule.class
)
public final class HiltWrapper_TextInputBottomSheetDIModule {
}
