package ru.renremex.gorodpay.navigation

import com.github.terrakok.cicerone.Command
import com.github.terrakok.cicerone.Screen

/**
 * Команда отката назад до заданного экрана, если он не найден, то новая цепочка на этом экране
 */
data class BackToOrNewRoot(val screen: Screen) : Command
