/*
 * Command that swaps the current screen of the tagged flow.
 */
package ru.renremex.gorodpay.navigation

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

data class AppReplace(val flowTag: String, val screen: Screen) : Command
