/*
 * Dagger module that supplies UnicastStoreFactory wherever an MVIKotlin StoreFactory is injected.
 */
package ru.renremex.gorodpay.domain

import com.dravotra.mvi.store.UnicastStoreFactory
import com.arkivanov.mvikotlin.core.store.StoreFactory
import dagger.Module
import dagger.Provides

@Module
internal object DomainDIModule {

    @Provides
    internal fun provideStoreFactory(): StoreFactory = UnicastStoreFactory
}
