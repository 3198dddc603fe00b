/*
 * Declares a file-private base URL constant for SBP QR links.
 */
@file:JvmName("BankListBottomSheetExecutorKt")

package ru.renremex.gorodpay.banklistbottomsheet.domain

private const val SBP_BASE_URL = "https://qr.nspk.ru/"
