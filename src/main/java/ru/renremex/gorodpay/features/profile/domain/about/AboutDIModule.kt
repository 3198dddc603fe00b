/*
 * Dagger module that supplies AboutStore by calling AboutStoreFactory.create, unscoped here.
 */
package ru.renremex.gorodpay.features.profile.domain.about

import dagger.Module
import dagger.Provides

@Module
object AboutDIModule {

    @Provides
    internal fun provideAboutStore(factory: AboutStoreFactory): AboutStore {
        return factory.create()
    }

}
