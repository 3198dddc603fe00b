/*
 * Dagger module that binds BaseUrlRepositoryImpl as the single BaseUrlRepository instance through
 * the nested Bindings interface.
 */
package ru.renremex.gorodpay.core.data.debugbaseurl

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

@Module
object BaseUrlDIModule {

    @Module
    interface Bindings {

        @Binds
        @Singleton
        fun bindBaseUrlRepository(impl: BaseUrlRepositoryImpl): BaseUrlRepository
    }
}
