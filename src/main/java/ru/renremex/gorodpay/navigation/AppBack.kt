/*
 * Back-navigation command tagged with the flow it applies to.
 */
package ru.renremex.gorodpay.navigation

import com.github.terrakok.cicerone.Command

data class AppBack(val flowTag: String) : Command
