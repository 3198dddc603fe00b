/*
 * Command holding the screen that GpAppNavigator shows by adding or re-attaching its fragment.
 */
package ru.renremex.gorodpay.navigation

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

data class Switch(val screen: Screen) : Command
