/*
 * Dagger module that builds one UserInfoService from the shared Retrofit, so its calls use that
 * instance's base URL and converters.
 */
package ru.renremex.gorodpay.core.data.api.settings

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object UserInfoServiceModule {

    @Provides
    @Singleton
    internal fun provideUserInfoApiService(
        retrofit: Retrofit
    ): UserInfoService {
        return retrofit.create(UserInfoService::class.java)
    }
}
