/*
 * Profile rules with branches that the profile screens rest on and the jobs from the app's start
 * (ProfileJobsTest) do not reach: which rows the settings list is built from (groups and headers,
 * a user without region or e-mail, the push switch of a device that blocks push, the debug rows of
 * a debug build), the security list of a device without biometrics, what the name field lets
 * through of a mixed text, and the municipality list that the region screen reads through its
 * cache.
 */
package ru.renremex.gorodpay.features.profile

import android.text.SpannableStringBuilder
import kotlinx.coroutines.runBlocking
import me.aartikov.replica.client.ReplicaClient
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import ru.renremex.gorodpay.core.data.api.settings.MunicipalityResponse
import ru.renremex.gorodpay.core.data.api.settings.UpdateSettingsRequest
import ru.renremex.gorodpay.core.data.api.settings.UserInfoResponse
import ru.renremex.gorodpay.core.domain.debugbaseurl.BaseUrlType
import ru.renremex.gorodpay.core.domain.model.settingsmodel.UserSettings
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.features.profile.data.SettingsService
import ru.renremex.gorodpay.features.profile.data.region.RegionRepositoryImpl
import ru.renremex.gorodpay.features.profile.domain.dto.SettingGroupType
import ru.renremex.gorodpay.features.profile.domain.dto.SettingTextButtonType
import ru.renremex.gorodpay.features.profile.domain.dto.SettingType
import ru.renremex.gorodpay.features.profile.presentation.entersecurity.toEnterSecurityItems
import ru.renremex.gorodpay.features.profile.presentation.main.toMainSettingsItems
import ru.renremex.gorodpay.features.profile.presentation.personality.inputfilters.CyrillicInputFilter
import ru.renremex.gorodpay.features.profile.presentation.view.SettingBaseUrlItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingDebugChangeDataItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingGroupItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingHeaderItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingItem
import ru.renremex.gorodpay.features.profile.presentation.view.SettingTextButtonItem
import ru.renremex.gorodpay.features.profile.presentation.view.SwitchSettingItem

@RunWith(RobolectricTestRunner::class)
class ProfileRulesTest {

    /**
     * Builds the main settings list with a fixed phone, the Stage server and nothing loading.
     * Tests vary only the user settings, the device push permission and the build type, which
     * default to a release build with push allowed.
     */
    private fun settingsItems(
        userSettings: UserSettings = UserSettings(),
        isPushEnabledOnDevice: Boolean = true,
        buildType: String = "release",
    ) = toMainSettingsItems(
        userSettings = userSettings,
        phone = "9001234567",
        baseUrlType = BaseUrlType.Stage,
        isLoading = false,
        isDeleteButtonLoading = false,
        isPushEnabledOnDevice = isPushEnabledOnDevice,
        buildType = buildType,
    )

    /**
     * Finds a row by setting type, whether it is a plain row or a switch. first throws
     * NoSuchElementException when no row matches, which fails the test.
     */
    private fun SettingGroupItem.row(type: SettingType) =
        items.first { (it as? SettingItem)?.settingType == type || (it as? SwitchSettingItem)?.settingType == type }

    @Test
    fun settingsListHasGroupsHeadersOnlyForTitledGroupsAndDeleteButtonLast() {
        val items = settingsItems()

        // A release build gives five entries. The first group has no header before it, the second
        // group has one, and then come the logout row and the delete button.
        assertEquals(
            listOf(
                SettingGroupItem::class, SettingHeaderItem::class, SettingGroupItem::class,
                SettingItem::class, SettingTextButtonItem::class
            ),
            items.map { it::class }
        )
        // The header belongs to the OTHER group at index 2, the group that holds the push switch.
        assertEquals(SettingGroupType.OTHER, (items[1] as SettingHeaderItem).groupType)
        // the single logout row stands alone with its own background and red title
        val logout = items[3] as SettingItem
        assertEquals(SettingType.LOGOUT, logout.settingType)
        assertEquals(R.drawable.background_secondary_rounded_12, logout.drawableBackground)
        assertEquals(R.color.gpb_text_error_code, logout.dataColor)
        // The delete-account text button closes the list.
        assertEquals(SettingTextButtonType.DELETE_ACCOUNT, (items[4] as SettingTextButtonItem).settingType)
        // rows inside a group have no background of their own
        assertNull(((items[0] as SettingGroupItem).row(SettingType.NAME) as SettingItem).drawableBackground)
    }

    @Test
    fun profileRowsOfAUserWithoutRegionOrEmailOfferAChoiceAndNoWarning() {
        // Default UserSettings carries no region and no e-mail.
        val empty = settingsItems(UserSettings())[0] as SettingGroupItem
        // The region row's title is the generic choose-button text instead of a region name.
        assertEquals(ResourceString.Res(R.string.common_choose_button), (empty.row(SettingType.REGION) as SettingItem).title)
        // No subtitle appears under the e-mail row.
        assertNull((empty.row(SettingType.EMAIL) as SettingItem).subtitle)
    }

    @Test
    fun pushSwitchIsOnOnlyWhenTheDeviceAllowsPush() {
        // Push is on in the user's settings in both calls. Only the device permission changes, and
        // the switch is read from the group at index 2.
        fun push(isPushEnabledOnDevice: Boolean) =
            (settingsItems(UserSettings(isPushEnabled = true), isPushEnabledOnDevice)[2] as SettingGroupItem)
                .row(SettingType.PUSH) as SwitchSettingItem

        assertTrue(push(isPushEnabledOnDevice = true).isChecked)
        val blocked = push(isPushEnabledOnDevice = false)
        // With the device blocking push, the switch shows unchecked despite the user's setting.
        assertFalse(blocked.isChecked)
        // The switch is also disabled, so the user cannot turn it on from here.
        assertFalse(blocked.isEnabled)
    }

    @Test
    fun debugBuildAddsTheServerChoiceAndDataRowsBeforeTheDeleteButton() {
        val items = settingsItems(buildType = "debug")

        // The server choice sits third from the end. Only Stage, the type passed to
        // toMainSettingsItems, is checked.
        val urls = (items[items.size - 3] as SettingBaseUrlItem).urls
        assertEquals(listOf(BaseUrlType.Stage), urls.filter { it.isChecked }.map { it.type })
        assertTrue(items[items.size - 2] is SettingDebugChangeDataItem)
        // The delete button stays last even with the debug rows added.
        assertTrue(items.last() is SettingTextButtonItem)
    }

    @Test
    fun securityListDropsBiometryWhenUnavailable() {
        // Biometry is unavailable and every flag is off.
        val items = toEnterSecurityItems(
            isBiometricLoginAvailable = false,
            isBiometricLoginEnabled = false,
            isPinEnterEnabled = false
        )
        // single() fails the test if the list holds no group or more than one.
        val settings = items.filterIsInstance<SettingGroupItem>().single()
        // Only the PIN change switch remains; no biometric switch is listed.
        assertEquals(
            listOf(SettingType.PIN_CHANGE),
            settings.items.map { (it as SwitchSettingItem).settingType }
        )
    }

    @Test
    fun nameFieldKeepsOnlyCyrillicLettersSpacesAndHyphens() {
        val filter = CyrillicInputFilter()
        // A Spannable source, like the text a paste would bring in.
        val pasted = SpannableStringBuilder("Анна-Mary 2")

        // The Latin letters and the digit are removed, while the hyphen and the space before "2"
        // stay, giving "Анна- ".
        assertEquals("Анна- ", filter.filter(pasted, 0, pasted.length, null, 0, 0).toString())
        // The 13 characters are Cyrillic letters and one space. null is the InputFilter way of
        // accepting the input unchanged.
        assertNull(filter.filter("Мария Иванова", 0, 13, null, 0, 0))
    }

    @Test
    fun municipalitiesAreLoadedOnceAndServedFromTheCache() = runBlocking {
        val service = FakeSettingsService()
        // A fresh ReplicaClient, so no cached municipalities exist before the first call.
        val repository = RegionRepositoryImpl(ReplicaClient(), service)

        assertEquals(listOf("Москва"), repository.getAllMunicipalities().map { it.name })
        // The second call's result is ignored; only the request count matters.
        repository.getAllMunicipalities()

        // The count stays at 1, so the second call was answered without asking the service again.
        assertEquals(1, service.municipalityRequests)
    }

    /**
     * Only the municipality call is implemented. The other calls throw through error, so any
     * unexpected use fails the test.
     */
    private class FakeSettingsService : SettingsService {
        var municipalityRequests = 0

        override suspend fun getAllMunicipalities(): List<MunicipalityResponse> {
            municipalityRequests++
            return listOf(MunicipalityResponse(1L, "Москва", 45000000L))
        }

        override suspend fun getSettings(): UserInfoResponse = error("not used")
        override suspend fun updateSettings(request: UpdateSettingsRequest): UserInfoResponse = error("not used")
        override suspend fun sendEmailConfirmation() = error("not used")
        override suspend fun deleteEmail() = error("not used")
        override suspend fun deleteAccount() = error("not used")
    }
}
