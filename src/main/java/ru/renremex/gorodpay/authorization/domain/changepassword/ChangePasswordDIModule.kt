/*
 * Dagger module that provides the change-password store by calling create on the injected
 * ChangePasswordStoreFactory.
 */
package ru.renremex.gorodpay.authorization.domain.changepassword

import dagger.Module
import dagger.Provides

@Module
public object ChangePasswordDIModule {

    @Provides
    internal fun provideChangePasswordStore(factory: ChangePasswordStoreFactory): ChangePasswordStore =
        factory.create()
}
