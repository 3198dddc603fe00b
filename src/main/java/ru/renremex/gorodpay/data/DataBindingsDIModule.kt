/*
 * Tells Dagger which concrete classes satisfy the app-state, app-events and OkHttp authenticator
 * interfaces. Each binding is a singleton, so every consumer of an interface shares one
 * implementation instance.
 */
package ru.renremex.gorodpay.data

import dagger.Binds
import dagger.Module

import javax.inject.Singleton

import okhttp3.Authenticator

import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.data.source.AppEventsHandlerImpl
import ru.renremex.gorodpay.data.source.AppStateSourceImpl

@Module
interface DataBindingsDIModule {
    @Binds
    @Singleton
    fun bindAppEventsHandler(impl: AppEventsHandlerImpl): AppEventsHandler

    @Binds
    @Singleton
    fun bindAppStateSource(impl: AppStateSourceImpl): AppStateSource

    /**
     * OkHttp consults its Authenticator when a response demands authentication, such as a 401.
     */
    @Binds
    @Singleton
    fun bindRefreshTokenAuthenticator(impl: RefreshTokenAuthenticator): Authenticator
}
