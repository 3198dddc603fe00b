package ru.renremex.gorodpay.common.domain.multiplechoicebottomsheet;

/**
 * A wrapper that includes {@link MultipleChoiceBottomSheetDIModule}.
 */
@dagger.Module(includes = MultipleChoiceBottomSheetDIModule.class)
public final class HiltWrapper_MultipleChoiceBottomSheetDIModule {
}
