/*
 * Stand-in for MVIKotlin's SimpleBootstrapper (not served): sends the given actions, in order,
 * each time it is invoked.
 */
package com.arkivanov.mvikotlin.core.store

class SimpleBootstrapper<out Action : Any>(vararg actions: Action) : Bootstrapper<Action> {

    private val actions: List<Action> = actions.toList()

    private var actionConsumer: ((Action) -> Unit)? = null

    override fun init(actionConsumer: (Action) -> Unit) {
        this.actionConsumer = actionConsumer
    }

    override fun invoke() {
        actions.forEach { action ->
            // Looked up per action, so a dispose from inside a consumer stops the rest.
            actionConsumer?.invoke(action)
        }
    }

    override fun dispose() {
        actionConsumer = null
    }
}
