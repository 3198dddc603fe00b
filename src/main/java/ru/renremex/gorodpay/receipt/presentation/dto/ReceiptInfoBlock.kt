/*
 * Holds one group of receipt rows shown together between delimiters.
 */
package ru.renremex.gorodpay.receipt.presentation.dto

data class ReceiptInfoBlock(
    val receiptDataItems: List<ReceiptItem>
)
