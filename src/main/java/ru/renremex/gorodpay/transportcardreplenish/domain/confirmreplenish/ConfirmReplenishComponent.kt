/*
 * Declares an empty marker interface for the confirm-replenish component.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.confirmreplenish

interface ConfirmReplenishComponent
