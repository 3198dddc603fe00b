/*
 * Declares a public interface with no members of its own.
 */
package ru.renremex.gorodpay.rates.domain.confirmpurchase

interface ConfirmPurchaseComponent
