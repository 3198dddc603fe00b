/*
 * Provides the bank-list feature's dependencies: builds the two Retrofit service interfaces from
 * the shared Retrofit instance and binds the repository and manager interfaces to their
 * implementations, all as singletons.
 */
package ru.renremex.gorodpay.banklistbottomsheet.data

import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.components.SingletonComponent

import javax.inject.Singleton

import retrofit2.Retrofit

import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsmanager.BankAppsManager
import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsmanager.BankAppsManagerImpl
import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppsRepository
import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppsRepositoryImpl
import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.BankAppsService
import ru.renremex.gorodpay.banklistbottomsheet.data.bankappsrepository.NspkBankAppsService
import ru.renremex.gorodpay.core.data.annotation.SbpApi

@Module
internal object BankAppsDIModule {
    /**
     * Retrofit generates the implementation from the interface's annotations; the singleton scope
     * keeps one generated proxy per component.
     */
    @Provides
    @Singleton
    internal fun provideBankAppsApiService(retrofit: Retrofit): BankAppsService =
        retrofit.create(BankAppsService::class.java)

    @Provides
    @Singleton
    internal fun provideNspkBankAppsApiService(@SbpApi retrofit: Retrofit): NspkBankAppsService =
        retrofit.create(NspkBankAppsService::class.java)

    @InstallIn(SingletonComponent::class)
    @Module
    interface Bindings {
        @Binds
        @Singleton
        fun bindBankAppsRepository(impl: BankAppsRepositoryImpl): BankAppsRepository

        @Binds
        @Singleton
        fun bindBankAppsManager(manager: BankAppsManagerImpl): BankAppsManager
    }
}
