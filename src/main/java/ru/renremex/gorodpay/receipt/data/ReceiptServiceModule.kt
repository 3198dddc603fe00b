/*
 * Dagger module that supplies one app-wide ReceiptService built from the shared Retrofit instance.
 */
package ru.renremex.gorodpay.receipt.data

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import retrofit2.create

@Module
object ReceiptServiceModule {

    @Provides
    @Singleton
    internal fun provideReceiptApiService(retrofit: Retrofit): ReceiptService {
        // The reified create() takes the service type from the declared return type.
        return retrofit.create()
    }
}
