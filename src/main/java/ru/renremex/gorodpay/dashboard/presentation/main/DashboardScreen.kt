/*
 * Creates the navigation screen for the dashboard, which builds a new DashboardFragment and
 * attaches the given screen model as its arguments.
 */
package ru.renremex.gorodpay.dashboard.presentation.main

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.dashboard.domain.main.DashboardScreenModel

internal fun dashboardScreen(model: DashboardScreenModel) = FragmentScreen {
    DashboardFragment().apply { setArgs(model) }
}
