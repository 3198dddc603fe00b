/*
 * Container fragment base bound to the shared base-container layout and its fragment_container
 * view id.
 */
package ru.renremex.gorodpay.navigation

abstract class SimpleContainerFragment :
    BaseContainerFragment(R.layout.fragment_base_container, R.id.fragment_container)
