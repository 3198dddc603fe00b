/*
 * Dagger module that builds PaymentMethodsService from the injected Retrofit instance and binds
 * PaymentMethodsRepositoryImpl as PaymentMethodsRepository, both scoped as singletons.
 */
package ru.renremex.gorodpay.paymentcards.data

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object PaymentMethodsModule {

    @Provides
    @Singleton
    internal fun providePaymentMethodsApiService(retrofit: Retrofit): PaymentMethodsService {
        return retrofit.create(PaymentMethodsService::class.java)
    }

    @Module
    internal interface Bindings {
        @Binds
        @Singleton
        fun bindsPaymentMethodsRepository(
            impl: PaymentMethodsRepositoryImpl,
        ): PaymentMethodsRepository
    }
}
