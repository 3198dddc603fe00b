package ru.renremex.gorodpay.navigation

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

/**
 * Команда на смену текущего потока переходов
 */
data class AppSwitch(val screen: Screen) : Command
