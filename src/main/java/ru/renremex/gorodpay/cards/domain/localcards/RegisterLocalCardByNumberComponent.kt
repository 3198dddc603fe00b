/*
 * Declares an empty marker interface for the register-local-card-by-number component.
 */
package ru.renremex.gorodpay.cards.domain.localcards

interface RegisterLocalCardByNumberComponent
