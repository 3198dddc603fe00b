/*
 * Empty marker interface that declares nothing for callers to use.
 */
package ru.renremex.gorodpay.rates.domain.success

interface PurchaseSuccessComponent
