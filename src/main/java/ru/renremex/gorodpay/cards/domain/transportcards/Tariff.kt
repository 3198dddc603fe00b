/*
 * Defines the contract shared by all tariffs and derives the flags and sums that other code reads
 * from the refill bounds, the unused balance and the dates. For example, with minSumRefill 100,
 * maxSumRefill 100 and unusedBalance 20, fixedPrice is 100 and both entered sums are 120. In that
 * case fullUnusedBalance is false, because 100 differs from 20. A tariff has a period only when
 * both dates are set, and fixedPeriod also needs the two dates to be equal. The extensions below
 * choose a display name and an icon.
 */
package ru.renremex.gorodpay.cards.domain.transportcards

import android.os.Parcelable

import java.util.Date

import ru.renremex.gorodpay.cards.R
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.TransportCardType
import ru.renremex.gorodpay.core.domain.model.transportcardmodel.isPodorozhnikTransportCard

/**
 * Общий интерфейс для всех тарифов
 */
sealed interface Tariff : Parcelable {

    /** Идентификатор тарифа */
    val tariffId: String?
    /** Вид транспортной карты */
    val transportCardType: TransportCardType
    /** Объект подсистемы (вид транспорта) */
    val ticketId: String?
    /** Минимальная сумма для пополнения */
    val minSumRefill: Int
    /** Максимальная сумма для пополнения */
    val maxSumRefill: Int
    /** Неизрасходованный остаток */
    val unusedBalance: Int
    /** Дата начала действия тарифа */
    val startDate: Date?
    /** Дата окончания действия тарифа */
    val endDate: Date?
    /** Сообщение тарифа */
    val message: String?
    /**
     * Признак, что это транспортный кошелек
     */
    val isWallet: Boolean
    /**
     * Разобранная информация из сообщения тарифа
     */
    val parsedMessageInfo: ParsedMessageInfo?
    /**
     * Признак тарифа с датами
     */
    val withPeriod: Boolean get() = startDate != null && endDate != null
    /**
     * Признак тарифа, у которого дата начала совпадает с датой окончания
     */
    val fixedPeriod: Boolean get() = withPeriod && startDate == endDate
    /**
     * Фиксированная ли цена или описаны диапазоны
     */
    val fixedPrice: Int? get() = minSumRefill.takeIf { minSumRefill == maxSumRefill }
    /** Полный ли остаток */
    val fullUnusedBalance: Boolean get() = maxSumRefill == unusedBalance
    /** Минимальная сумма с учетом неизрасходованного остатка */
    val enteredMinSum: Int get() = minSumRefill + unusedBalance
    /** Максимальная сумма с учетом неизрасходованного остатка */
    val enteredMaxSum: Int get() = maxSumRefill + unusedBalance

}

/**
 * Название тарифа: для карт «Подорожник» в первую очередь берётся разобранное имя,
 * для остальных — сообщение тарифа
 */
fun Tariff.getName(): String? =
    if (transportCardType.isPodorozhnikTransportCard()) {
        // For Podorozhnik cards the parsed name comes first and the raw message is the fallback,
        // so the result is null only when both are missing.
        parsedMessageInfo?.name ?: message
    } else {
        message ?: parsedMessageInfo?.name
    }

/** Иконка тарифа по его типу */
fun TypedTariff.getIcon(): Int? = when (type) {
    // Only the Tat and Unified types get a drawable; every other type yields null.
    TypedTariff.Type.Tat -> R.drawable.ic_tariff_tat
    TypedTariff.Type.Unified -> R.drawable.ic_tariff_united
    else -> null
}
