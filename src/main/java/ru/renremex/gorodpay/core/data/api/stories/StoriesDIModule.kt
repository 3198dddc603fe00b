/*
 * Dagger wiring for stories: the Retrofit-built StoriesService and the repository binding are
 * singletons, so every StoriesRepository user shares one StoriesRepositoryImpl and its cache.
 */
package ru.renremex.gorodpay.core.data.api.stories

import dagger.Binds
import dagger.Module
import dagger.Provides
import javax.inject.Singleton
import retrofit2.Retrofit

@Module
object StoriesDIModule {

    @Provides
    @Singleton
    internal fun provideStoriesService(
        retrofit: Retrofit
    ): StoriesService {
        return retrofit.create(StoriesService::class.java)
    }

    @Module
    interface Bindings {

        @Binds
        @Singleton
        fun bindStoriesRepository(
            impl: StoriesRepositoryImpl
        ): StoriesRepository
    }
}
