package ru.renremex.gorodpay.common.domain.singlechoicebottomsheet;

/**
 * A wrapper that includes {@link SingleChoiceBottomSheetDIModule}.
 */
@dagger.Module(includes = SingleChoiceBottomSheetDIModule.class)
public final class HiltWrapper_SingleChoiceBottomSheetDIModule {
}
