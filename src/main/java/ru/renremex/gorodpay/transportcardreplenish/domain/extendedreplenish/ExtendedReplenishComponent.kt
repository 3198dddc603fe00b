/*
 * Declares an empty component interface with no members of its own.
 */
package ru.renremex.gorodpay.transportcardreplenish.domain.extendedreplenish

interface ExtendedReplenishComponent
