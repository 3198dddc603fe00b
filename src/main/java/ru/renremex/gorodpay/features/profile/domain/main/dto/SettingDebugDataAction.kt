/*
 * Enumerates settings debug data actions; it holds a single value.
 */
package ru.renremex.gorodpay.features.profile.domain.main.dto

enum class SettingDebugDataAction {
    SetAgreeWithNewDocumentsFalse
}
