/*
 * Pairs the text the user typed with the kind of search.
 */
package ru.renremex.gorodpay.features.map.domain.dto

data class SearchQuery(
    val input: String,
    val type: SearchType
)
