/*
 * Translates tariff-type toggle button ids into TypedTariff types. Also narrows a tariff list to
 * display items of one type.
 */
package ru.renremex.gorodpay.transportcardreplenish.presentation.extendedreplenish

import ru.renremex.gorodpay.cards.domain.transportcards.TypedTariff
import ru.renremex.gorodpay.transportcardreplenish.R
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.TariffItem
import ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish.item.toTariffItem

/**
 * Any id other than the three buttons maps to Undefined rather than throwing.
 */
fun getTariffTypeFromId(id: Int): TypedTariff.Type {
    return when (id) {
        R.id.wallet_type_tariff_btn -> TypedTariff.Type.Wallet
        R.id.unified_type_tariff_btn -> TypedTariff.Type.Unified
        R.id.tat_type_tariff_btn -> TypedTariff.Type.Tat
        else -> TypedTariff.Type.Undefined
    }
}

/**
 * Keeps the input order and drops tariffs of other types. selectedTariffId is passed unchanged to
 * each toTariffItem call. An empty list, or one with no matching type, yields an empty list.
 */
fun List<TypedTariff>.toTariffItems(type: TypedTariff.Type, selectedTariffId: String?): List<TariffItem> =
    mapNotNull { typedTariff ->
        if (typedTariff.type == type) typedTariff.toTariffItem(selectedTariffId) else null
    }
