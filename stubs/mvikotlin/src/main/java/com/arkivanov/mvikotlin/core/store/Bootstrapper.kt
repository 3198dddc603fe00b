/*
 * Stand-in for MVIKotlin's Bootstrapper (not served): once the store hands it an action consumer,
 * invoke sends its start-up actions there; after dispose it sends nothing more.
 */
package com.arkivanov.mvikotlin.core.store

interface Bootstrapper<out Action : Any> {

    fun init(actionConsumer: (Action) -> Unit)

    fun invoke()

    fun dispose()
}
