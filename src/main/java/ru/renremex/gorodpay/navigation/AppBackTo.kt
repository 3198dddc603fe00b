/*
 * Back-to command for a flow; a null screen clears the chain.
 */
package ru.renremex.gorodpay.navigation

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

data class AppBackTo(val flowTag: String, val screen: Screen?) : Command
