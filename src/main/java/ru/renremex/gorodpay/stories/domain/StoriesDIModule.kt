/*
 * Dagger module providing an unscoped StoriesStore, so each request calls the factory's create
 * again.
 */
package ru.renremex.gorodpay.stories.domain

import dagger.Module
import dagger.Provides

@Module
object StoriesDIModule {

    @Provides
    internal fun provideStoriesStore(factory: StoriesStoreFactory): StoriesStore = factory.create()
}
