/*
 * Marker interface for the payment methods injection component; it declares no members.
 */
package ru.renremex.gorodpay.paymentcards.domain

interface PaymentMethodsComponent
