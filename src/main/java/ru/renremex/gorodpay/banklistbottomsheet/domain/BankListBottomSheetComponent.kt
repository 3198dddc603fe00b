/*
 * Declares an interface with no members, usable only as a type.
 */
package ru.renremex.gorodpay.banklistbottomsheet.domain

interface BankListBottomSheetComponent
