/*
 * Holds two string constants that, being private, only this file can read.
 */
package ru.renremex.gorodpay.navigation

private const val MAIN = "MAIN"

private const val FLOWS_CONTAINER = "FLOWS_CONTAINER"
