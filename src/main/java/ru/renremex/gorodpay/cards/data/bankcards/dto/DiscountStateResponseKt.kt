/*
 * Maps a discount state reply to its domain model. Remaining trips are truncated to Int, so 2.9
 * becomes 2. The error object becomes a flag, and fetchState is always AVAILABLE.
 */
@file:JvmName("DiscountStateResponseKt")

package ru.renremex.gorodpay.cards.data.bankcards.dto

import ru.renremex.gorodpay.cards.domain.bankcards.DiscountStateModel
import ru.renremex.gorodpay.coreui.state.ActionState

fun DiscountStateResponse.toFlowModel() =
    DiscountStateModel(
        residualSum = residualSum,
        residualTrip = residualTrip?.toInt(),
        isError = error != null,
        isUnlimited = isUnlimited,
        actionState = ActionState.AVAILABLE
    )
