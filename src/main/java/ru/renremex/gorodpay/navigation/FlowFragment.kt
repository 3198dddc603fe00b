/*
 * Container fragment for a flow with its own router type R. It takes the shared base-container
 * layout from SimpleContainerFragment, and its subclass supplies the flow Cicerone and the tag that
 * names its stack.
 */
package ru.renremex.gorodpay.navigation

abstract class FlowFragment<R : AppRouter> : SimpleContainerFragment()
