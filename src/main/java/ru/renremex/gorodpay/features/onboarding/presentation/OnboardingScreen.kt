/*
 * Wraps onboarding fragment creation in a navigation screen, with a new fragment per factory call.
 */
package ru.renremex.gorodpay.features.onboarding.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen

fun onboardingScreen(): FragmentScreen = FragmentScreen {
    OnboardingFragment()
}
