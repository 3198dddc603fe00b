/*
 * Decides whether a shown map object is pushed onto the open-object stack or replaces it.
 */
package ru.renremex.gorodpay.features.map.domain.main

enum class MapObjectStackStrategy {

    NEW_ROOT,

    FORWARD
}
