/*
 * Parcelable screen argument wrapping a SearchStation, whose station name and type seed the
 * store's first state.
 */
package ru.renremex.gorodpay.trainticket.domain.searchstation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import ru.renremex.gorodpay.trainticket.domain.dto.SearchStation

@Parcelize
data class SearchStationScreenModel(
    val searchStation: SearchStation
) : Parcelable
