package ru.renremex.gorodpay.common.domain.singlechoicebottomsheet;

/**
 * A wrapper that includes {@link SingleChoiceBottomSheetDIModule.SingleChoiceExecutorsBindingsModule}.
 */
@dagger.Module(includes = SingleChoiceBottomSheetDIModule.SingleChoiceExecutorsBindingsModule.class)
public final class HiltWrapper_SingleChoiceBottomSheetDIModule_SingleChoiceExecutorsBindingsModule {
}
