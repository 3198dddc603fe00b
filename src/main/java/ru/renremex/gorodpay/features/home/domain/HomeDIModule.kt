/*
 * Dagger module that supplies HomeStore by asking an injected HomeStoreFactory to create one.
 */
package ru.renremex.gorodpay.features.home.domain

import dagger.Module
import dagger.Provides

@Module
object HomeDIModule {

    @Provides
    fun provideHomeStore(factory: HomeStoreFactory): HomeStore {
        return factory.create()
    }
}
