/*
 * Builds the flat row list for the enter-security settings screen from a fixed table of groups.
 * Each group yields an optional header row. A group with one setting adds that setting as a plain
 * row, and a group with several settings adds one group row that wraps them. The three flags given
 * to toEnterSecurityItems pass unchanged through toGroupItem into toSettingsItems, which picks
 * each row's type, title and checked or enabled state. The biometry row is dropped when biometric
 * login is not available.
 */
package ru.renremex.gorodpay.features.profile.presentation.entersecurity

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.dto.SettingGroupType
import ru.renremex.gorodpay.features.profile.domain.dto.SettingType
import ru.renremex.gorodpay.features.profile.domain.entersecurity.dto.EnterSecuritySettingGroup
import ru.renremex.gorodpay.features.profile.presentation.view.SettingGroupItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingHeaderItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingItem
import ru.renremex.gorodpay.features.profile.presentation.view.SwitchSettingItem

/**
 * The order of this list sets the order of sections on screen, and each group's settings count
 * decides between plain rows and one group row.
 */
private val enterSecurityGroups = listOf(
    EnterSecuritySettingGroup(
        SettingGroupType.PASSWORD,
        listOf(SettingType.PASSWORD)
    ),
    EnterSecuritySettingGroup(
        SettingGroupType.PIN,
        listOf(SettingType.PIN)
    ),
    EnterSecuritySettingGroup(
        SettingGroupType.SETTINGS,
        listOf(
            SettingType.PIN_CHANGE,
            SettingType.BIOMETRY_CHANGE
        )
    )
)

fun toEnterSecurityItems(
    isBiometricLoginAvailable: Boolean,
    isBiometricLoginEnabled: Boolean,
    isPinEnterEnabled: Boolean
): List<BaseListItem> = enterSecurityGroups.map {
    // A header row is added only when the group type has a title resource; a null titleRes adds
    // nothing.
    val header = if (it.groupType.titleRes == null) {
        emptyList()
    } else {
        listOf(SettingHeaderItem(it.groupType))
    }

    // The size is checked before filtering. PASSWORD and PIN each become one plain row. SETTINGS
    // has two entries, so it becomes a SettingGroupItem, even if filtering later leaves only
    // PIN_CHANGE inside it.
    val elements = if (it.settings.size == 1) {
        it.settings.toSettingsItems(
            isBiometricLoginAvailable = isBiometricLoginAvailable,
            isBiometricLoginEnabled = isBiometricLoginEnabled,
            isPinEnterEnabled = isPinEnterEnabled
        )
    } else {
        listOf(
            it.settings.toGroupItem(
                groupType = it.groupType,
                isBiometricLoginAvailable = isBiometricLoginAvailable,
                isBiometricLoginEnabled = isBiometricLoginEnabled,
                isPinEnterEnabled = isPinEnterEnabled
            )
        )
    }

    // With all titles present the flattened result is: header, password row, header, pin row,
    // header, group row.
    header + elements
}.flatten()

private fun List<SettingType>.toGroupItem(
    groupType: SettingGroupType,
    isBiometricLoginAvailable: Boolean,
    isBiometricLoginEnabled: Boolean,
    isPinEnterEnabled: Boolean
): SettingGroupItem = SettingGroupItem(
    groupType = groupType,
    items = toSettingsItems(
        isBiometricLoginAvailable = isBiometricLoginAvailable,
        isBiometricLoginEnabled = isBiometricLoginEnabled,
        isPinEnterEnabled = isPinEnterEnabled
    )
)

/**
 * Filtering runs before mapping, so BIOMETRY_CHANGE makes no row at all when
 * isBiometricLoginAvailable is false; every other type always passes.
 */
private fun List<SettingType>.toSettingsItems(
    isBiometricLoginAvailable: Boolean,
    isBiometricLoginEnabled: Boolean,
    isPinEnterEnabled: Boolean
): List<BaseListItem> = this
    .filter { if (it == SettingType.BIOMETRY_CHANGE) isBiometricLoginAvailable else true }
    .map {
        when (it) {
            // The switch shows whether biometric login is on, but it can be toggled only while PIN
            // entry is enabled.
            SettingType.BIOMETRY_CHANGE -> SwitchSettingItem(
                settingType = it,
                isChecked = isBiometricLoginEnabled,
                isEnabled = isPinEnterEnabled
            )
            // The PIN switch's checked state mirrors isPinEnterEnabled, and its enabled state
            // keeps the item's default.
            SettingType.PIN_CHANGE -> SwitchSettingItem(settingType = it, isChecked = isPinEnterEnabled)

            SettingType.PASSWORD -> SettingItem(
                settingType = it,
                subtitle = ResourceString.Res(R.string.settings_password_setting_subtitle),
                subtitleColor = R.color.gpb_text_secondary,
                isAttentionIconVisible = false
            )
            // The title reads as editing an existing PIN when PIN entry is enabled and as setting
            // a new one otherwise; the subtitle is the same in both cases.
            SettingType.PIN -> SettingItem(
                settingType = it,
                title = if (isPinEnterEnabled) ResourceString.Res(R.string.settings_pin_edit_setting_title) else ResourceString.Res(
                    R.string.settings_pin_set_setting_title
                ),
                subtitle = ResourceString.Res(R.string.settings_pin_setting_subtitle),
                subtitleColor = R.color.gpb_text_secondary,
                isAttentionIconVisible = false
            )
            else -> SettingItem(settingType = it)
        }
    }
