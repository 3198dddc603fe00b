/*
 * Builds the Cicerone screen that opens PromotionsFragment.
 */
package ru.renremex.gorodpay.features.promotions.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen

internal fun promotionsScreen(): FragmentScreen =
    FragmentScreen { PromotionsFragment() }
