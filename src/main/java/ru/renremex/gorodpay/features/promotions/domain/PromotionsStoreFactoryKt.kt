/*
 * Holds the key under which the promotions store state is saved and restored.
 */
package ru.renremex.gorodpay.features.promotions.domain

internal const val PROMOTIONS_STORE_STATE = "promotions_store_state"
