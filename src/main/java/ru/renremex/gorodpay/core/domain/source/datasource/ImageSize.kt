/*
 * Named image sizes, each carrying an integer size value.
 */
package ru.renremex.gorodpay.core.domain.source.datasource

enum class ImageSize(val size: Int) {
    SMALL(62),
    MEDIUM(120),
    BIG(164),
    LARGE(250)
}
