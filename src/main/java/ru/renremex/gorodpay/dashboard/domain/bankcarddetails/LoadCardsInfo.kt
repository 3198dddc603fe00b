/*
 * Fetches the cards response directly from the executor's cards repository, without mapping it.
 */
package ru.renremex.gorodpay.dashboard.domain.bankcarddetails

import ru.renremex.gorodpay.cards.data.common.dto.CardsResponse

internal suspend fun BankCardDetailsExecutor.loadCardsInfo(): CardsResponse = cardsRepository.getCards()
