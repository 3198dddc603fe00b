/*
 * Creates the profile tab screen under PROFILE_FLOW_TAG, the same tag ProfileTabFragment uses for
 * its container, and passes the tab model to the fragment as its arguments.
 */
@file:JvmName("ProfileTabFragmentKt")

package ru.renremex.gorodpay.features.profile.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.core.domain.model.homemodel.HomePage
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs

internal const val PROFILE_FLOW_TAG = "ProfileFlow"

internal fun profileTab(model: HomePage.Profile): FragmentScreen {
    return FragmentScreen(PROFILE_FLOW_TAG) {
        ProfileTabFragment().apply { setArgs(model) }
    }
}
