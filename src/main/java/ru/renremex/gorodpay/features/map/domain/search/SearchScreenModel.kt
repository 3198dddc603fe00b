/*
 * Parcelable input for the search screen: the search type, the strategy that picks the store's
 * initial title, and an optional prior result whose title is used for other strategies.
 */
package ru.renremex.gorodpay.features.map.domain.search

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.features.map.domain.dto.SearchResult
import ru.renremex.gorodpay.features.map.domain.dto.SearchStrategyData
import ru.renremex.gorodpay.features.map.domain.dto.SearchType

@Parcelize
data class SearchScreenModel (val searchType: SearchType,
                              val searchStrategy: SearchStrategyData,
                              val searchResult: SearchResult?) : Parcelable
