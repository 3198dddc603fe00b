/*
 * The tab screen uses the same tag as its fragment's container.
 */
package ru.renremex.gorodpay.features.help.presentation

import com.github.terrakok.cicerone.androidx.FragmentScreen

const val HELP_FLOW_TAG = "HelpFlow"

fun helpTab() = FragmentScreen(HELP_FLOW_TAG) {
    HelpTabFragment()
}
