/*
 * Functional interface producing a router of type R, so a lambda can implement it.
 */
package ru.renremex.gorodpay.navigation

fun interface FlowRouterFactory<R : AppRouter> {
    fun create(): R
}
