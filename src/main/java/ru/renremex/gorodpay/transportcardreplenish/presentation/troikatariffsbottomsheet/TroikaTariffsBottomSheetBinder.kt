/*
 * Binder that links the Troika tariffs store to its view through the generic SimpleBinder, with
 * all type arguments left as Any.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.troikatariffsbottomsheet

import com.dravotra.mvi.SimpleBinder
import com.dravotra.mvi.common.DispatchersProvider
import javax.inject.Inject
import ru.renremex.gorodpay.navigation.FragmentRouter
import ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet.TroikaTariffsBottomSheetStore

class TroikaTariffsBottomSheetBinder @Inject constructor(
    @FragmentRouter(clazz = TroikaTariffsBottomSheetFragment::class)
    store: TroikaTariffsBottomSheetStore,
    dispatchers: DispatchersProvider
) : SimpleBinder<Any, Any, Any, TroikaTariffsBottomSheetView>(store, dispatchers)
