/*
 * The nearest NavBarContainer of a fragment as a property, for screens that show or hide the
 * navigation bar of the tab that holds them.
 */
package ru.renremex.gorodpay.coreui.view

import androidx.fragment.app.Fragment

/**
 * Null when neither the fragment nor any of its parents is a NavBarContainer.
 */
val Fragment.navContainer: NavBarContainer?
    get() = getNavContainer(this)
