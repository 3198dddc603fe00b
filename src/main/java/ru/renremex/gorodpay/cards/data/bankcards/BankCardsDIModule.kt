/*
 * Wires the bank-card data layer for Dagger by binding the history repository to its
 * implementation and creating the Retrofit service interface. Both are singletons.
 */
package ru.renremex.gorodpay.cards.data.bankcards

import dagger.Binds
import dagger.Module
import dagger.Provides

import javax.inject.Singleton

import retrofit2.Retrofit

@Module
internal object BankCardsDIModule {
    @Module
    internal interface Bindings {
        @Binds
        @Singleton
        fun bindQrCodeTicketHistoryRepository(
            impl: BankCardDetailsHistoryRepositoryImpl,
        ): BankCardDetailsHistoryRepository
    }

    /**
     * Retrofit generates the BankCardsService implementation from its annotated interface.
     */
    @Provides
    @Singleton
    internal fun provideBankCardsService(retrofit: Retrofit): BankCardsService =
        retrofit.create(BankCardsService::class.java)
}
