/*
 * Empty interface with no members, so it adds no behaviour by itself.
 */
package ru.renremex.gorodpay.addtransportcard.domain.choosingaddcardtype

interface ChoosingAddCardTypeComponent {
}
