/*
 * Exposes the registration fragment as a navigation screen that builds new instances.
 */
package ru.renremex.gorodpay.cards.presentation.localcards

import com.github.terrakok.cicerone.androidx.FragmentScreen

fun registerLocalCardByNumberScreen() = FragmentScreen { RegisterLocalCardByNumberFragment() }
