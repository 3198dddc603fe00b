/*
 * Injectable executor for the bottom sheet: a SuspendDelegationExecutor with every type parameter
 * set to Any, built from the dispatchers provider.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.troikatariffsbottomsheet

import com.dravotra.mvi.common.DispatchersProvider
import com.dravotra.mvi.common.SuspendDelegationExecutor

import javax.inject.Inject

class TroikaTariffsBottomSheetExecutor @Inject constructor(
    dispatchersProvider: DispatchersProvider,
) : SuspendDelegationExecutor<
    Any,
    Any,
    Any,
    Any,
    Any,
>(
    dispatchersProvider,
)
