/*
 * Contract for a screen that can show or hide the navigation bar through one mutable flag.
 */
package ru.renremex.gorodpay.coreui.view

interface NavBarContainer {

    var isNavBarVisible: Boolean
}
