/*
 * Parcelable snapshot of an active ticket product: its type, validity dates, trip and amount
 * counters with their totals, accounting type, status and receipt flag. Every field except the id,
 * status and receipt flag may be null.
 */
package ru.renremex.gorodpay.rates.domain.ticketdetailsbottomsheet.dto

import android.os.Parcelable
import java.util.Date
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.cards.domain.bankcards.AccountingTicketType
import ru.renremex.gorodpay.core.domain.model.ratesmodel.ProductStatus
import ru.renremex.gorodpay.core.domain.source.datasource.Amount

@Parcelize
data class ActiveProductInfo(
    val ticketTypeId: Long,
    val ticketTypeName: String?,
    val activationDate: Date?,
    val expireDate: Date?,
    val tripCount: Int?,
    val tripTotal: Int?,
    val summaCount: Amount?,
    val summaTotal: Amount?,
    val accounting: AccountingTicketType?,
    val status: ProductStatus,
    val hasReceipt: Boolean,
    val description: String?
) : Parcelable
