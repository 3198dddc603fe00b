/*
 * Creates the dashboard tab screen, tagged with DASHBOARD_FLOW_TAG. The HomePage.Dashboard model
 * it is given becomes the arguments that DashboardTabFragment reads back.
 */
@file:JvmName("DashboardTabFragmentKt")

package ru.renremex.gorodpay.dashboard.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen

import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs

const val DASHBOARD_FLOW_TAG = "DashboardFlow"

fun dashboardTab(model: HomePage.Dashboard) =
    FragmentScreen(DASHBOARD_FLOW_TAG) { DashboardTabFragment().apply { setArgs(model) } }
