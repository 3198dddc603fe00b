/*
 * Supplies the registration and password-change Retrofit APIs to Dagger, each built from the
 * shared Retrofit instance and kept as one instance per singleton component.
 */
package ru.renremex.gorodpay.authorization.data

import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit
import ru.renremex.gorodpay.authorization.data.authorization.AuthorizationService
import ru.renremex.gorodpay.authorization.data.changepasword.ChangePasswordService

@Module
object AuthorizationServiceModule {

    @Singleton
    @Provides
    internal fun provideAuthorizationService(retrofit: Retrofit): AuthorizationService {
        // Retrofit generates the implementation at runtime from the interface annotations, so
        // paths and parameters live only in AuthorizationService.
        return retrofit.create(AuthorizationService::class.java)
    }

    @Singleton
    @Provides
    internal fun provideChangePasswordService(retrofit: Retrofit): ChangePasswordService {
        return retrofit.create(ChangePasswordService::class.java)
    }
}
