/*
 * Declares the callbacks through which app start, dashboard, login and logout, and push-service
 * events reach one handler, which emits received notifications on pushFlow.
 */
package ru.renremex.gorodpay.core.domain.source.appsource

import kotlinx.coroutines.flow.Flow
import ru.renremex.gorodpay.core.data.mobileservices.MobileServices

interface AppEventsHandler {
    val pushFlow: Flow<PushNotification>

    fun onAppStart()
    fun onDashboardInit()
    fun onLoggedIn(phone: String, accessToken: String, refreshToken: String?)
    suspend fun onLoggedOut()
    /**
     * Overload of onLoggedIn that also carries isExternalLogged; the three-argument form has no
     * such flag.
     */
    fun onLoggedIn(phone: String, accessToken: String, refreshToken: String?, isExternalLogged : Boolean)

    fun onNewToken(services: MobileServices, token: String)
    fun onMessageReceived(services: MobileServices, message: PushMessage)
    fun onRefreshPushToken()
    fun isRefreshPushTokenMessage(message: PushMessage): Boolean
}
