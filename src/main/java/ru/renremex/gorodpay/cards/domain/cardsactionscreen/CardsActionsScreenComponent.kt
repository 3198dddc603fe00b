/*
 * Declares an empty component contract for the card actions screen.
 */
package ru.renremex.gorodpay.cards.domain.cardsactionscreen

interface CardsActionsScreenComponent {
}
