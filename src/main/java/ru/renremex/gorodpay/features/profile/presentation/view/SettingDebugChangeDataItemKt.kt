/*
 * Builds the debug change-data row from one fixed entry that pairs a Russian label with the
 * SetAgreeWithNewDocumentsFalse action, returning a new item on every call.
 */
@file:JvmName("SettingDebugChangeDataItemKt")

package ru.renremex.gorodpay.features.profile.presentation.view

import ru.renremex.gorodpay.features.profile.domain.main.dto.SettingDebugDataAction

internal fun getDebugChangeDateItem(): SettingDebugChangeDataItem {
    return SettingDebugChangeDataItem(
        listOf(
            SettingDebugChangeDataNameItem(
                "Установить флаг просмотра баннера новых документов в false",
                SettingDebugDataAction.SetAgreeWithNewDocumentsFalse
            )
        )
    )
}
