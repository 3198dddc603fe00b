/*
 * Four values held together, like Pair and Triple; a data class, so it can be taken apart with
 * (first, second, third, fourth).
 */
package ru.renremex.gorodpay.core.domain.source.datasource

data class Quadruple<out A, out B, out C, out D>(
    val first: A,
    val second: B,
    val third: C,
    val fourth: D,
) {
    override fun toString(): String = "($first, $second, $third, $fourth)"
}
