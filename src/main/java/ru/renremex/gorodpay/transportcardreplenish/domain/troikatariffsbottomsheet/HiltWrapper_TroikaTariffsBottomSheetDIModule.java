/*
 * Empty Dagger module that exists only to include TroikaTariffsBottomSheetDIModule and expose its
 * bindings.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet;

@dagger.Module(
    includes = TroikaTariffsBottomSheetDIModule.class
)
public final class HiltWrapper_TroikaTariffsBottomSheetDIModule {
}
