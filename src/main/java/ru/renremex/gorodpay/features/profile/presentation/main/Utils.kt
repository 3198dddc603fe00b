/*
 * Builds the flat list of rows for the main profile settings screen from the user's settings,
 * phone, push permission and loading flags. toMainSettingsItems walks the fixed group table and
 * turns each group into an optional header plus one row: either a standalone row or a grouped row.
 * toSettingItem maps each setting type to its row, using the string helpers at the bottom. Debug
 * builds get base URL and date rows appended, and the delete-account button always closes the
 * list.
 */
package ru.renremex.gorodpay.features.profile.presentation.main

import com.lansatec.recycler.BaseListItem
import ru.renremex.gorodpay.core.data.annotation.BuildType
import ru.renremex.gorodpay.core.domain.debugbaseurl.BaseUrlType
import ru.renremex.gorodpay.core.domain.model.settingsmodel.UserSettings
import ru.renremex.gorodpay.core.domain.model.settingsmodel.isEmailNotConfirmed
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.utils.stringutils.formattedPhone
import ru.renremex.gorodpay.features.profile.R
import ru.renremex.gorodpay.features.profile.domain.dto.SettingGroupType
import ru.renremex.gorodpay.features.profile.domain.dto.SettingTextButtonType
import ru.renremex.gorodpay.features.profile.domain.dto.SettingType
import ru.renremex.gorodpay.features.profile.domain.main.dto.SettingBaseUrl
import ru.renremex.gorodpay.features.profile.presentation.view.SettingBaseUrlItem
import ru.renremex.gorodpay.features.profile.presentation.view.getDebugChangeDateItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingGroupItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingHeaderItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingTextButtonItem
import ru.renremex.gorodpay.features.profile.presentation.view.SwitchSettingItem

/**
 * Entry order sets the on-screen order because mapOf keeps insertion order: profile, other, then
 * logout. A group listed with one setting becomes a standalone row.
 */
private val mainSettingsGroups: Map<SettingGroupType, List<SettingType>> = mapOf(
    SettingGroupType.PROFILE to listOf(
        SettingType.NAME,
        SettingType.REGION,
        SettingType.EMAIL,
        SettingType.PHONE,
    ),
    SettingGroupType.OTHER to
            listOf(
                SettingType.ENTER_SECURITY,
                SettingType.PAYMENT_CARDS,
                SettingType.PUSH,
                SettingType.ABOUT,
            ),
    SettingGroupType.LOGOUT to
            listOf(
                SettingType.LOGOUT,
            ),
)

/**
 * Each group yields at most two entries, so the mapped lists are flattened. For example, PROFILE
 * with four settings gives its header plus one SettingGroupItem, while LOGOUT gives its single
 * standalone row after any header. The list is made mutable only to append the trailing rows.
 */
internal fun toMainSettingsItems(
    userSettings: UserSettings,
    phone: String?,
    baseUrlType: BaseUrlType?,
    isLoading: Boolean,
    isDeleteButtonLoading: Boolean,
    isPushEnabledOnDevice: Boolean,
    @BuildType buildType: String,
): List<BaseListItem> =
    mainSettingsGroups.map { (groupType, settings) ->
        // A group gets a header only when it has a title; a single setting is shown standalone
        (if (groupType.titleRes == null) emptyList<BaseListItem>() else listOf(SettingHeaderItem(groupType))) +
                if (settings.size == 1) {
                    // A standalone row carries its own rounded background, while rows inside a
                    // group leave backgroundRes null.
                    settings.first().toSettingItem(
                        userSettings = userSettings,
                        phone = phone,
                        isLoading = isLoading,
                        isPushEnabledOnDevice = isPushEnabledOnDevice,
                        backgroundRes = R.drawable.background_secondary_rounded_12
                    )
                } else {
                    // All settings of the group are wrapped in one SettingGroupItem, so the group
                    // counts as a single list entry.
                    settings.toGroupItem(
                        groupType = groupType,
                        phone = phone,
                        userSettings = userSettings,
                        isLoading = isLoading,
                        isPushEnabledOnDevice = isPushEnabledOnDevice
                    )
                }
    }
        .flatten()
        .toMutableList()
        .apply {
            // This compares against the literal build type string, and any other value skips both
            // debug rows.
            if (buildType == "debug") {
                // There is one option per base URL type, and isSelected marks the one equal to
                // baseUrlType, so a null type leaves all three unselected.
                val debugBaseUrls = buildList {
                    add(
                        SettingBaseUrl(
                            type = BaseUrlType.StageOld,
                            isChecked = baseUrlType == BaseUrlType.StageOld
                        )
                    )
                    add(
                        SettingBaseUrl(
                            type = BaseUrlType.Stage,
                            isChecked = baseUrlType == BaseUrlType.Stage
                        )
                    )
                    add(
                        SettingBaseUrl(
                            type = BaseUrlType.Dev,
                            isChecked = baseUrlType == BaseUrlType.Dev
                        )
                    )
                }
                add(SettingBaseUrlItem(debugBaseUrls))
                add(getDebugChangeDateItem())
            }
            // This is added in every build type, so the delete-account button is always the last
            // row and shows its own loading state.
            add(SettingTextButtonItem(SettingTextButtonType.DELETE_ACCOUNT, isDeleteButtonLoading))
        }

/**
 * Inner rows follow the order of the group's setting list, and each is built without a background.
 */
private fun List<SettingType>.toGroupItem(
    groupType: SettingGroupType,
    phone: String?,
    userSettings: UserSettings,
    isLoading: Boolean,
    isPushEnabledOnDevice: Boolean,
): SettingGroupItem = SettingGroupItem(
    groupType = groupType,
    items = map { settingType ->
        settingType.toSettingItem(
            userSettings = userSettings,
            phone = phone,
            isLoading = isLoading,
            isPushEnabledOnDevice = isPushEnabledOnDevice
        )
    }
)

/**
 * Chooses the row kind and its values from the setting type. Types without a case fall to a plain
 * SettingItem with only the background.
 */
private fun SettingType.toSettingItem(
    userSettings: UserSettings,
    phone: String?,
    isLoading: Boolean,
    isPushEnabledOnDevice: Boolean,
    backgroundRes: Int? = null,
): BaseListItem = when (this) {
    // The switch is checked only when both the user's setting and the device allow push, and it is
    // disabled while loading or when the device blocks push. For example, user on and device off
    // gives unchecked and disabled.
    SettingType.PUSH -> SwitchSettingItem(
        settingType = this,
        isChecked = userSettings.isPushEnabled && isPushEnabledOnDevice,
        isEnabled = !isLoading && isPushEnabledOnDevice,
        drawableBackground = backgroundRes,
    )

    SettingType.LOGOUT -> SettingItem(
        settingType = this,
        dataColor = R.color.gpb_text_error_code,
        drawableBackground = backgroundRes,
    )

    SettingType.NAME -> SettingItem(
        settingType = this,
        title = getNameString(userSettings),
        drawableBackground = backgroundRes,
    )

    SettingType.REGION -> SettingItem(
        settingType = this,
        title = getRegionString(userSettings),
        drawableBackground = backgroundRes,
    )

    // Adds an attention-coloured warning line whenever getAttentionEmailString returns one.
    SettingType.EMAIL -> SettingItem(
        settingType = this,
        title = getEmailString(userSettings),
        subtitle = getAttentionEmailString(userSettings),
        subtitleColor = R.color.gpb_text_attention,
        drawableBackground = backgroundRes,
    )

    // A null phone shows the default title resource; otherwise the formatted number is shown as
    // raw text.
    SettingType.PHONE -> SettingItem(
        settingType = this,
        title = phone?.formattedPhone()
            .resourceStringOrDefaultRes(R.string.settings_phone_default_title),
        drawableBackground = backgroundRes,
    )

    else -> SettingItem(settingType = this, drawableBackground = backgroundRes)
}

/**
 * Returns null only for null settings. Any non-null first name is shown as raw text, otherwise the
 * name title resource is used.
 */
private fun getNameString(userSettings: UserSettings?): ResourceString? =
    when {
        userSettings == null -> null
        userSettings.firstName != null -> ResourceString.Raw(userSettings.firstName.toString())

        else -> ResourceString.Res(R.string.settings_name_title)
    }

/**
 * A missing municipality shows the choose-button text as a prompt.
 */
private fun getRegionString(userSettings: UserSettings?) = userSettings
    ?.run { municipalityName.resourceStringOrDefaultRes(R.string.common_choose_button) }

private fun getEmailString(userSettings: UserSettings?) = userSettings
    ?.run { email.resourceStringOrDefaultRes(R.string.settings_email_title) }

/**
 * Warns only for an email that is present, non-empty and unconfirmed per isEmailNotConfirmed; null
 * or empty emails get no warning.
 */
private fun getAttentionEmailString(userSettings: UserSettings?): ResourceString.Res? =
    if (userSettings != null &&
        userSettings.isEmailNotConfirmed() &&
        userSettings.email?.isNotEmpty() == true
    ) {
        resourceStringRes(R.string.settings_email_not_confirmed)
    } else {
        null
    }

private fun resourceStringRes(res: Int): ResourceString.Res = ResourceString.Res(res)

/**
 * Any non-null string, even an empty one, becomes raw text, and only null falls back to the given
 * resource.
 */
private fun String?.resourceStringOrDefaultRes(defaultRes: Int): ResourceString =
    if (this != null) ResourceString.Raw(this) else ResourceString.Res(defaultRes)
