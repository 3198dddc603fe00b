package ru.renremex.gorodpay.coreui.navigationpageprovider

import dagger.Binds
import dagger.Module
import javax.inject.Singleton

/**
 * Модуль Dagger Hilt для связывания интерфейса [NavigationPageProvider]
 * с его реализацией [NavigationPageProviderImpl]. Гарантирует singleton-жизненный цикл.
 */
@Module
internal interface NavigationPageProviderDIModule {

    /**
     * Связывает интерфейс [NavigationPageProvider] с его реализацией [NavigationPageProviderImpl].
     *
     * @param source Реализация [NavigationPageProvider].
     * @return Экземпляр [NavigationPageProvider].
     */
    @Binds
    @Singleton
    fun bindFNavigationPageProvider(source: NavigationPageProviderImpl): NavigationPageProvider
}
