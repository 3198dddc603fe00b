/*
 * Defines the key under which the search store state is saved and then restored.
 */
package ru.renremex.gorodpay.features.map.domain.search

internal const val STORE_STATE = "fragment_search_store_state"
