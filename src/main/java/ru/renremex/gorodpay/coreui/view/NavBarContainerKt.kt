/*
 * Finds the nearest NavBarContainer by checking the fragment itself, then each parent fragment in
 * turn.
 */
@file:JvmName("NavBarContainerKt")

package ru.renremex.gorodpay.coreui.view

import androidx.fragment.app.Fragment

/**
 * Returns null once the walk reaches a fragment with no parent and none of the fragments checked
 * implements NavBarContainer.
 */
fun getNavContainer(fragment: Fragment): NavBarContainer? = when (fragment) {
    is NavBarContainer -> fragment
    else -> fragment.getParentFragment()?.let { getNavContainer(it) }
}
