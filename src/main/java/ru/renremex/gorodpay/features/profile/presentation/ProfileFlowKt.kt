/*
 * Builds Cicerone fragment screens for the profile section, each packing its parameters into a
 * screen model that is passed to the new fragment through setArgs. The fragment is created inside
 * the FragmentScreen lambda, so a fresh instance with its own arguments is made whenever the
 * router opens the screen, not when the function is called. Callers choose which screen to open;
 * these functions only pair a fragment type with its model.
 */
@file:JvmName("ProfileFlowKt")

package ru.renremex.gorodpay.features.profile.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen
import ru.renremex.gorodpay.core.domain.model.settingsmodel.ProfileStartScreen
import ru.renremex.gorodpay.core.domain.model.settingsmodel.UserSettings
import ru.renremex.gorodpay.coreui.utils.fragmentutils.setArgs
import ru.renremex.gorodpay.features.profile.domain.email.EditEmailScreenModel
import ru.renremex.gorodpay.features.profile.domain.entersecurity.EnterSecurityScreenModel
import ru.renremex.gorodpay.features.profile.domain.main.SettingsScreenModel
import ru.renremex.gorodpay.features.profile.domain.personality.PersonalityScreenModel
import ru.renremex.gorodpay.features.profile.domain.phone.PhoneScreenModel
import ru.renremex.gorodpay.features.profile.domain.region.RegionSettingsScreenModel
import ru.renremex.gorodpay.features.profile.presentation.about.AboutFragment
import ru.renremex.gorodpay.features.profile.presentation.email.EditEmailFragment
import ru.renremex.gorodpay.features.profile.presentation.entersecurity.EnterSecurityFragment
import ru.renremex.gorodpay.features.profile.presentation.main.SettingsFragment
import ru.renremex.gorodpay.features.profile.presentation.personality.PersonalityFragment
import ru.renremex.gorodpay.features.profile.presentation.phone.PhoneFragment
import ru.renremex.gorodpay.features.profile.presentation.region.RegionSettingsFragment

/**
 * Both parameters have defaults, so a caller can open plain settings with no arguments; a non-null
 * startScreen is handed to SettingsFragment, as ProfileTabFragment does with the tab's start
 * screen.
 */
fun profileScreen(
    isGidLogout: Boolean = false,
    startScreen: ProfileStartScreen? = null
): FragmentScreen {
    return FragmentScreen {
        SettingsFragment().apply {
            setArgs(
                SettingsScreenModel(
                    startScreen = startScreen,
                    isGidLogout = isGidLogout
                )
            )
        }
    }
}

fun aboutScreen(): FragmentScreen {
    return FragmentScreen { AboutFragment() }
}

/**
 * The flags are passed by position, so their order must match the RegionSettingsScreenModel
 * constructor; isUpdateSettings defaults to true while the two flow flags default to false.
 */
fun regionSettingsScreen(
    isPartOfAuthFlow: Boolean = false,
    isFromRegistration: Boolean = false,
    isUpdateSettings: Boolean = true
): FragmentScreen {
    return FragmentScreen {
        RegionSettingsFragment().apply {
            setArgs(
                RegionSettingsScreenModel(
                    isPartOfAuthFlow,
                    isFromRegistration,
                    isUpdateSettings
                )
            )
        }
    }
}

fun editEmailScreen(email: String?, isEmailConfirmed: Boolean): FragmentScreen {
    return FragmentScreen { EditEmailFragment().apply { setArgs(EditEmailScreenModel(email, isEmailConfirmed)) } }
}

fun personalityScreen(name: String?): FragmentScreen {
    return FragmentScreen { PersonalityFragment().apply { setArgs(PersonalityScreenModel(name)) } }
}

fun phoneScreen(phone: String): FragmentScreen {
    return FragmentScreen { PhoneFragment().apply { setArgs(PhoneScreenModel(phone)) } }
}

/**
 * Unlike phoneScreen, this function accepts a null phone, and the user's settings are passed along
 * with it.
 */
fun enterSecurityScreen(phone: String?, userInfo: UserSettings): FragmentScreen {
    return FragmentScreen { EnterSecurityFragment().apply { setArgs(EnterSecurityScreenModel(phone, userInfo)) } }
}
