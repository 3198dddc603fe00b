/*
 * Tracks whether a collapsing toolbar is collapsed, expanded or moving, with one predicate per
 * state for checks.
 */
package ru.renremex.gorodpay.coreui.state

enum class CollapsingToolbarState { COLLAPSED, EXPANDED, IN_MOTION }

fun CollapsingToolbarState.isInMotion(): Boolean = this == CollapsingToolbarState.IN_MOTION

fun CollapsingToolbarState.isExpanded(): Boolean = this == CollapsingToolbarState.EXPANDED

fun CollapsingToolbarState.isCollapsed(): Boolean = this == CollapsingToolbarState.COLLAPSED
