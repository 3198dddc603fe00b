/*
 * Flow-tagged variant of BackToOrNewRoot, carrying the target screen.
 */
package ru.renremex.gorodpay.navigation

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

data class AppBackToOrNewRoot(val flowTag: String, val screen: Screen) : Command
