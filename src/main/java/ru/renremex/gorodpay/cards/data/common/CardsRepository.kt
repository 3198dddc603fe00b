/*
 * Contract for loading the card list, with an option to force a new load.
 */
package ru.renremex.gorodpay.cards.data.common

import ru.renremex.gorodpay.cards.data.common.dto.CardsResponse

interface CardsRepository {

    suspend fun getCards(fresh: Boolean = false): CardsResponse
}
