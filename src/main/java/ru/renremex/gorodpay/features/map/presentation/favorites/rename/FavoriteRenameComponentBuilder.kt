/*
 * Dagger builder contract for the rename screen component. The caller supplies the screen model
 * and the fragment-scoped router as bound instances, chaining the setters, and then calls build()
 * to get the component.
 */
package ru.renremex.gorodpay.features.map.presentation.favorites.rename

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameComponent
import ru.renremex.gorodpay.features.map.domain.favorites.rename.FavoriteRenameScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

interface FavoriteRenameComponentBuilder {

    fun build(): FavoriteRenameComponent

    fun model(@BindsInstance model: FavoriteRenameScreenModel): FavoriteRenameComponentBuilder

    fun router(
        @BindsInstance @FragmentRouter(FavoriteRenameFragment::class) router: AppRouter
    ): FavoriteRenameComponentBuilder

}
