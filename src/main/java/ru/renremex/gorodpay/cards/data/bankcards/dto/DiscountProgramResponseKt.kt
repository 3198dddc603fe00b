/*
 * Converts discount program DTOs to domain models, putting in a fixed default name whenever the
 * server's name is null or empty.
 */
@file:JvmName("DiscountProgramResponseKt")

package ru.renremex.gorodpay.cards.data.bankcards.dto

import ru.renremex.gorodpay.cards.domain.bankcards.DiscountProgramModel

fun DiscountProgramResponse.toFlowModel() = DiscountProgramModel(
    id = subscriptionId,
    name = if (programName.isNullOrEmpty()) "Дисконт" else programName
)

fun List<DiscountProgramResponse>.toFlowModelList() = map { it.toFlowModel() }
