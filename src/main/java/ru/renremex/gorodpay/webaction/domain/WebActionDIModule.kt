package ru.renremex.gorodpay.webaction.domain

import dagger.Module
import dagger.Provides

/**
 * DI-класс модуля web-действия (для dagger 2)
 */
@Module
object WebActionDIModule {

    /**
     * Предоставить стор web-действия
     */
    @Provides
    internal fun provideWebActionStore(factory: WebActionStoreFactory): WebActionStore = factory.create()

}
