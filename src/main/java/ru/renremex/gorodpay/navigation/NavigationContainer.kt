/*
 * Lets a component expose the AppRouter that navigates inside it.
 */
package ru.renremex.gorodpay.navigation

interface NavigationContainer {
    fun router(): AppRouter
}
