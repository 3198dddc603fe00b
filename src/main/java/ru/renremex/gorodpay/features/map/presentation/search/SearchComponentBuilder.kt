/*
 * Dagger builder for SearchComponent. It binds the initial screen model and the router for
 * SearchFragment into the graph, and both must be supplied before build.
 */
package ru.renremex.gorodpay.features.map.presentation.search

import dagger.BindsInstance
import ru.renremex.gorodpay.features.map.domain.search.SearchComponent
import ru.renremex.gorodpay.features.map.domain.search.SearchScreenModel
import ru.renremex.gorodpay.navigation.AppRouter
import ru.renremex.gorodpay.navigation.FragmentRouter

internal interface SearchComponentBuilder {
    fun build(): SearchComponent

    fun model(@BindsInstance initialModel: SearchScreenModel): SearchComponentBuilder

	/**
	 * The qualifier matches the one on SearchBinder's router parameter, which is how the binder
	 * gets this router.
	 */
	fun router(
        @BindsInstance
        @FragmentRouter(SearchFragment::class)
        router: AppRouter
    ): SearchComponentBuilder
}
