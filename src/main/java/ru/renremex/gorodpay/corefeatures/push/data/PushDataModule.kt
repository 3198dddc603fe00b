/*
 * Wires the push feature's data layer into Dagger. The remote API is built from the shared
 * Retrofit instance, and the worker manager, local-service factory and notification drawer
 * interfaces are bound to their implementations. All four are singletons, so every injection point
 * shares one instance.
 */
package ru.renremex.gorodpay.corefeatures.push.data

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import ru.renremex.gorodpay.corefeatures.push.data.local.PushLocalServiceFactory
import ru.renremex.gorodpay.corefeatures.push.data.local.PushLocalServiceFactoryImpl
import ru.renremex.gorodpay.corefeatures.push.data.remote.PushRemoteService
import ru.renremex.gorodpay.corefeatures.push.data.work.PushWorkersManagerImpl
import ru.renremex.gorodpay.corefeatures.push.domain.NotificationDrawer
import ru.renremex.gorodpay.corefeatures.push.domain.PushWorkersManager
import ru.renremex.gorodpay.corefeatures.push.presentation.NotificationDrawerImpl

@Module
internal object PushDataModule {

    /**
     * Retrofit generates the implementation from the interface's annotations, so one generated
     * proxy is reused.
     */
    @Provides
    @Singleton
    fun providePushRemoteService(retrofit: Retrofit): PushRemoteService =
        retrofit.create(PushRemoteService::class.java)

    @Module
    internal interface Bindings {

        @Binds
        @Singleton
        fun bindPushWorkersManager(manager: PushWorkersManagerImpl): PushWorkersManager

        @Binds
        @Singleton
        fun bindPushLocalServiceFactory(factory: PushLocalServiceFactoryImpl): PushLocalServiceFactory

        @Binds
        @Singleton
        fun bindNotificationDrawer(drawer: NotificationDrawerImpl): NotificationDrawer
    }
}
