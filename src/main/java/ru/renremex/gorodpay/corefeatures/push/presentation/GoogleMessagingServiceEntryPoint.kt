/*
 * Exposes AppEventsHandler from the singleton component, so GoogleMessagingService can fetch it
 * with EntryPoints.get and its application context.
 */
package ru.renremex.gorodpay.corefeatures.push.presentation

import dagger.hilt.EntryPoint
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler

/**
 * Точка входа Hilt для получения зависимостей в GoogleMessagingService,
 * который создаётся системой вне графа Hilt.
 * */

@EntryPoint
@InstallIn(SingletonComponent::class)
interface GoogleMessagingServiceEntryPoint {
  fun appEventsHandler() : AppEventsHandler
}
