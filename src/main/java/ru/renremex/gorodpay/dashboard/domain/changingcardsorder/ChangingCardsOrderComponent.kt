/*
 * Declares an empty interface with no members, so it adds no behaviour of its own.
 */
package ru.renremex.gorodpay.dashboard.domain.changingcardsorder

interface ChangingCardsOrderComponent
