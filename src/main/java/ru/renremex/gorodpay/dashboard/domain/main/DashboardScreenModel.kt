/*
 * Parcelable wrapper around an optional dashboard start screen, which defaults to null when not
 * given.
 */
package ru.renremex.gorodpay.dashboard.domain.main

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

import ru.renremex.gorodpay.core.domain.model.dashboardmodel.DashboardStartScreen

@Parcelize
data class DashboardScreenModel(
    val startScreen: DashboardStartScreen? = null
) : Parcelable
