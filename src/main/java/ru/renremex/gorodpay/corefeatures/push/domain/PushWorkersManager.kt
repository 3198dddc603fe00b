/*
 * Contract for managing push delivery. Starting is chosen by mobile services provider, with an
 * optional raw token taken from a push and a flag that forces the token to be registered on the
 * server again. Refresh and stop work on an already known PushToken instead.
 */
package ru.renremex.gorodpay.corefeatures.push.domain

import ru.renremex.gorodpay.core.data.mobileservices.MobileServices
import ru.renremex.gorodpay.core.domain.source.appsource.PushToken

interface PushWorkersManager {

  /**
   * Запускает получение пушей для указанного сервиса
   * @param token - токен, полученный напрямую из пуша
   * @param forceRegistering - вынужденное начало регистрации токена на сервере
   * */
  fun startReceivingPush(
    services: MobileServices,
    token: String? = null,
    forceRegistering: Boolean = false,
  )

  /**
   * Перезапускает получение пушей для указанного токена
   * */
  fun refreshReceivingPush(pushToken: PushToken?)

  /**
   * Останавливает получение пушей для указанного токена
   * */
  fun stopReceivingPush(pushToken: PushToken?)
}
