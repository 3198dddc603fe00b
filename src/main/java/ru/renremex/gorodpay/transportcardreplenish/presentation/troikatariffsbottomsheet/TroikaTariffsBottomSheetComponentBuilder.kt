/*
 * Builder for the per-sheet component, where the screen model must be passed in before build is
 * called.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet

import dagger.BindsInstance
import ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet.TroikaTariffsBottomSheetComponent
import ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet.TroikaTariffsBottomSheetScreenModel

interface TroikaTariffsBottomSheetComponentBuilder {

    /**
     * BindsInstance puts this exact model into the component graph, so the store and binder built
     * from it can inject it.
     */
    fun model(@BindsInstance model: TroikaTariffsBottomSheetScreenModel): TroikaTariffsBottomSheetComponentBuilder

    fun build(): TroikaTariffsBottomSheetComponent
}
