/*
 * Converts domain tariffs into list items in input order, dropping any tariff whose id is null.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.ecartareplenish.recycler

import ru.renremex.gorodpay.cards.domain.transportcards.Tariff
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

fun List<Tariff>.mapToEcartaTariffItems(
    selectedTariffId: String?,
    currentTariffIds: Set<String>
): List<EcartaTariffItem> = this
    .mapNotNull { tariff ->
        val tariffId = tariff.tariffId
        if (tariffId != null) {
            // A null message becomes empty text, and a null selectedTariffId marks no item
            // selected because a non-null id never equals it.
            EcartaTariffItem(
                tariffId = tariffId,
                description = ResourceString.Raw(tariff.message ?: ""),
                isSelected = tariff.tariffId == selectedTariffId,
                isCurrent = tariffId in currentTariffIds
            )
        } else {
            // Returning null here makes mapNotNull omit the tariff.
            null
        }
    }
