package ru.renremex.gorodpay.common.domain.lcestatepopupscreen;

/**
 * A wrapper that includes {@link LceStatePopupScreenDIModule}.
 */
@dagger.Module(includes = LceStatePopupScreenDIModule.class)
public final class HiltWrapper_LceStatePopupScreenDIModule {
}
