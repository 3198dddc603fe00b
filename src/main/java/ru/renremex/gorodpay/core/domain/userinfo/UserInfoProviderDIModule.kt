/*
 * Binds UserInfoProviderImpl as the one shared UserInfoProvider, so every consumer sees the same
 * flow.
 */
package ru.renremex.gorodpay.core.domain.userinfo

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
interface UserInfoProviderDIModule {

    @Singleton
    @Binds
    fun bindUserInfoProvider(provider: UserInfoProviderImpl): UserInfoProvider

}
