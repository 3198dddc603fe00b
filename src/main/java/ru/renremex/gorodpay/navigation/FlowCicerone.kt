/*
 * Holds two string constants that, being private, only this file can read.
 *
 * FlowCicerone keeps one Cicerone per tag, each with its own router made by the router factory on
 * the tag's first use; later calls with the same tag return the same Cicerone and router. MAIN names
 * the app-wide stack the activity navigates, FLOWS_CONTAINER the container that switches between
 * flows (the home tabs), and every other tag is a flow or a child stack of its own. flowsTags gives
 * the tags of those flows, so a Switch can detach the fragments of the flows it is not showing.
 */
package ru.renremex.gorodpay.navigation

import com.github.terrakok.cicerone.Cicerone

private const val MAIN = "MAIN"

private const val FLOWS_CONTAINER = "FLOWS_CONTAINER"

class FlowCicerone<R : AppRouter>(private val routerFactory: FlowRouterFactory<R>) {

    /**
     * Insertion order is kept, so flowsTags lists the flows in the order they were first opened.
     */
    private val cicerones = LinkedHashMap<String, Cicerone<R>>()

    /**
     * Cicerone of the given tag, created with a new router from the factory on first use.
     */
    fun cicerone(tag: String): Cicerone<R> =
        cicerones.getOrPut(tag) { Cicerone.create(routerFactory.create()) }

    fun router(tag: String): R = cicerone(tag).router

    fun mainCicerone(): Cicerone<R> = cicerone(MAIN)

    fun mainRouter(): R = router(MAIN)

    fun flowContainerCicerone(): Cicerone<R> = cicerone(FLOWS_CONTAINER)

    fun flowContainerRouter(): R = router(FLOWS_CONTAINER)

    /**
     * A copy of the tags opened so far, without the main stack and the flows container.
     */
    fun flowsTags(): List<String> = cicerones.keys.filter { it != MAIN && it != FLOWS_CONTAINER }
}
