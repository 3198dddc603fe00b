/*
 * An empty interface for the payment-method bottom sheet component, with no members.
 */
package ru.renremex.gorodpay.paymentcards.domain.paymentmethodsbottomsheet

interface PaymentMethodsBottomSheetComponent {

}
