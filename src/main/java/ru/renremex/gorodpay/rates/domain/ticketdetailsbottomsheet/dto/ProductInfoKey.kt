package ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.dto

/**
 * Ключ для получения данных о продукте
 * @param cardId - идентификатор карты
 * @param cardType - тип карты
 * @param prepayTicketId - идентификатор покупки
 */
data class ProductInfoKey(
    val cardId: String,
    val cardType: String,
    val prepayTicketId: Long,
)
