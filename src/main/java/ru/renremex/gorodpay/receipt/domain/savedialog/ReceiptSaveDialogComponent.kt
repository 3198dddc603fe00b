/*
 * Empty interface with no members, so implementing it requires nothing.
 */
package ru.renremex.gorodpay.receipt.domain.savedialog

interface ReceiptSaveDialogComponent
