/*
 * Provides the navigation screen that creates a new NotificationsFragment.
 */
package ru.renremex.gorodpay.notifications.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen

fun notificationsScreen(): FragmentScreen = FragmentScreen { NotificationsFragment() }
