/*
 * Parcelable carrier of the page the home screen opens on.
 */
package ru.renremex.gorodpay.features.home.domain

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage

@Parcelize
data class HomeScreenModel(
    val pageOnStart: HomePage
) : Parcelable
