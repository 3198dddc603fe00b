package ru.renremex.gorodpay.core.data.api.settings

import com.squareup.moshi.JsonClass

/**
 * DTO-модель, описывающая формат ответа Json при запросе муниципалитетов.
 *
 * @param id Идентификатор муниципалитета
 * @param name Наименование муниципалитета
 * @param oktmo Код ОКТМО муниципалитета
 */
@JsonClass(generateAdapter = true)
data class MunicipalityResponse (
    val id: Long,
    val name: String?,
    val oktmo: Long,
)
