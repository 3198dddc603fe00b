/*
 * Direction kinds, parceled by name, so renaming a constant breaks reading.
 */
package ru.renremex.gorodpay.features.map.domain.dto

/**
 * Direction type
 */
enum class DirectionType {
    FORWARD,
    BACKWARD,
    ADDITIONAL,
    CIRCULAR,
    LOOP
}
