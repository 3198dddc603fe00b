/*
 * Declares an empty internal interface that adds no members of its own.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.ecartareplenish

internal interface EcartaReplenishComponent
