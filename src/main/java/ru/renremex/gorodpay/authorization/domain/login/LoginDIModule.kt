/*
 * Dagger module that provides the login store by calling the injected factory's create.
 */
package ru.renremex.gorodpay.authorization.domain.login

import dagger.Module
import dagger.Provides

@Module
internal object LoginDIModule {

    @Provides
    internal fun provideLoginStore(
        factory: LoginStoreFactory
    ): LoginStore {
        return factory.create()
    }
}
