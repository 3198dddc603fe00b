/*
 * FlowRouterFactory fixed to the AppRouter type, adding no members.
 */
package ru.renremex.gorodpay.navigation

interface AppFlowRouterFactory : FlowRouterFactory<AppRouter>
