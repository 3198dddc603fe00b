/*
 * Exposes municipality settings as reactive replicas for observing and as suspend getters for
 * one-shot reads. The combined settings use a single replica, while the QR code and RZD settings
 * use keyed replicas indexed by municipality id. Each getter takes a forceFresh flag that defaults
 * to false.
 */
package ru.renremex.gorodpay.municipalitiessettings.data

import me.aartikov.replica.keyed.KeyedReplica
import me.aartikov.replica.single.PhysicalReplica
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.MunicipalitySetting
import ru.renremex.gorodpay.municipalitiessettings.domain.QrCodeMunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.RzdMunicipalitiesSettings
import ru.renremex.gorodpay.municipalitiessettings.domain.TransportCardSettings

interface MunicipalitiesSettingsRepository {

    fun getMunicipalitiesSettingsReplica(): PhysicalReplica<MunicipalitiesSettings>

    fun getQrCodeMunicipalitiesSettingsReplica(): KeyedReplica<Long, QrCodeMunicipalitiesSettings>

    fun getRzdMunicipalitiesSettingsReplica(): KeyedReplica<Long, RzdMunicipalitiesSettings>

    /**
     * Passing forceFresh as true requests data that is not served from a cached value.
     */
    suspend fun getMunicipalitiesSettings(forceFresh: Boolean = false): MunicipalitiesSettings

    /**
     * Returns the settings entry for one municipality, selected by its id.
     */
    suspend fun getMunicipalitySettings(municipalityId: Long, forceFresh: Boolean = false): MunicipalitySetting?

    suspend fun getTransportCardsSettings(forceFresh: Boolean = false): List<TransportCardSettings>

    suspend fun getQrCodeMunicipalitiesSettings(municipalityId: Long, forceFresh: Boolean = false): QrCodeMunicipalitiesSettings

    suspend fun getRzdMunicipalitiesSettings(municipalityId: Long, forceFresh: Boolean = false): RzdMunicipalitiesSettings
}
