/*
 * Empty internal interface with no members, so it adds no behaviour by itself.
 */
package ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype

internal interface ChoosingAddCardTypeComponent {
}
