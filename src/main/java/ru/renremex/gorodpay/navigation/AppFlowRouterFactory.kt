/*
 * FlowRouterFactory fixed to the AppRouter type, adding no members.
 */
package ru.renremex.gorodpay.navigation

fun interface AppFlowRouterFactory : FlowRouterFactory<AppRouter>
