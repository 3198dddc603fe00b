/*
 * Command that pushes a screen onto the tagged flow's chain.
 */
package ru.renremex.gorodpay.navigation

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

data class AppForward(val flowTag: String, val screen: Screen) : Command
