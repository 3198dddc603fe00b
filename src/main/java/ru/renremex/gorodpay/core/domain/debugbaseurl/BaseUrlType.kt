/*
 * Three named variants as plain constants with no attached values.
 */
package ru.renremex.gorodpay.core.domain.debugbaseurl

enum class BaseUrlType {
    StageOld,
    Stage,
    Dev
}
