/*
 * Wraps the two kinds of item a map search can return, a recent search or a map object, in one
 * Parcelable sealed type. This lets mixed results be handled and parcelled together. Each wrapper
 * writes only its inner value, and its CREATOR rebuilds the wrapper around the value it reads.
 */
package ru.renremex.gorodpay.features.map.domain.dto

import android.os.Parcel
import android.os.Parcelable

sealed interface SearchResult : Parcelable {

    data class RecentSearch(val recentSearch: ru.renremex.gorodpay.features.map.domain.dto.RecentSearch) : SearchResult {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes the RecentSearch fields inline with no class name, so the read side must call
            // RecentSearch.CREATOR directly.
            recentSearch.writeToParcel(parcel, flags)
        }

        companion object CREATOR : Parcelable.Creator<ru.renremex.gorodpay.features.map.domain.dto.SearchResult.RecentSearch> {
            override fun createFromParcel(parcel: Parcel): ru.renremex.gorodpay.features.map.domain.dto.SearchResult.RecentSearch = RecentSearch(
                ru.renremex.gorodpay.features.map.domain.dto.RecentSearch.CREATOR.createFromParcel(parcel)
            )

            override fun newArray(size: Int): Array<ru.renremex.gorodpay.features.map.domain.dto.SearchResult.RecentSearch?> = arrayOfNulls(size)
        }
    }

    data class MapObject(val mapObject: ru.renremex.gorodpay.features.map.domain.dto.mapobject.MapObject) : SearchResult {

        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // writeParcelable stores the class name before the fields, so readParcelable needs a
            // class loader to resolve it. If the read returns null, the !! throws.
            parcel.writeParcelable(mapObject, flags)
        }

        companion object CREATOR : Parcelable.Creator<ru.renremex.gorodpay.features.map.domain.dto.SearchResult.MapObject> {
            override fun createFromParcel(parcel: Parcel): ru.renremex.gorodpay.features.map.domain.dto.SearchResult.MapObject = MapObject(
                parcel.readParcelable(ru.renremex.gorodpay.features.map.domain.dto.SearchResult.MapObject::class.java.classLoader)!!
            )

            override fun newArray(size: Int): Array<ru.renremex.gorodpay.features.map.domain.dto.SearchResult.MapObject?> = arrayOfNulls(size)
        }
    }
}
