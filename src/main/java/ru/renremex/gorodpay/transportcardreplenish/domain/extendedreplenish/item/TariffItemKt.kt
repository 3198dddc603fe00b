/*
 * Maps a TypedTariff to a TariffItem row that reuses its icon and name and shows its minimum
 * refill sum as the price.
 */
@file:JvmName("TariffItemKt")

package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item

import java.math.BigDecimal
import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.core.domain.source.datasource.Amount
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.cards.domain.transportcards.getIcon
import ru.renremex.gorodpay.cards.domain.transportcards.getName

/**
 * A null name becomes empty, 5000 in minSumRefill shows as 50, and a null selectedTariffId selects
 * no row.
 */
fun TypedTariff.toTariffItem(selectedTariffId: String?) = TariffItem(
    iconRes = getIcon(),
    name = ResourceString.Raw(getName().orEmpty()),
    price = ResourceString.Raw(
        Amount(BigDecimal(minSumRefill).divide(BigDecimal(100))).spacedCurrencyValueString
    ),
    isSelected = selectedTariffId == tariffId,
    tariffId = tariffId
)
