/*
 * Stand-in backend: the seed data (seed.json beside this class in the resources): municipalities
 * and their settings, transport card types with their tariffs, bank-card ticket types, discount
 * programs, the school cards issued, validator taps waiting for a card, QR route codes, train
 * stations and lines, help questions, stories, promotions, bank apps, the places catalogue and the
 * vehicles on its routes. It is read once per server; nothing here is written back.
 */
package ru.renremex.gorodpay.stubs.backend

internal class Seed(private val root: J) {

    val latestApkVersions: Any? get() = root.any("latestApkVersions")

    val municipalities: List<J> = root.objs("municipalities")
    val cardTypes: List<J> = root.objs("transportCardTypes")
    val prepaidTicketTypes: List<J> = root.objs("prepaidTicketTypes")
    val discountPrograms: List<J> = root.objs("discountPrograms")
    val localCards: List<J> = root.objs("localCards")
    val validatorTaps: List<J> = root.objs("validatorTaps")
    val qrRoutes: List<J> = root.objs("qrRoutes")
    val trainStations: List<J> = root.objs("trainStations")
    val trainLines: List<J> = root.objs("trainLines")
    val faq: List<J> = root.objs("faq")
    val stories: List<J> = root.objs("stories")
    val promotions: List<J> = root.objs("promotions")
    val banks: List<J> = root.objs("banks")
    val vehicles: List<J> = root.objs("vehicles")

    private val catalog: J = root.obj("catalog") ?: J(emptyMap())
    val regions: List<J> = catalog.objs("regions")
    val places: List<J> = catalog.objs("items")
    val routes: List<J> = catalog.objs("routes")

    fun municipality(id: Long?): J? = municipalities.firstOrNull { it.long("id") == id }

    fun cardType(idOrType: String?): J? = cardTypes.firstOrNull {
        it.str("id").equals(idOrType, true) || it.str("cardType").equals(idOrType, true)
    }

    fun tariff(cardType: J, tariffId: String?): J? = cardType.objs("tariffs").firstOrNull { it.str("tariffId") == tariffId }

    fun place(id: String): J? = places.firstOrNull { it.str("id") == id }

    fun route(id: String): J? = routes.firstOrNull { it.str("id") == id }

    fun station(id: String?): J? = trainStations.firstOrNull { it.str("id") == id }

    /** The municipality whose catalogue region is the one given (by the catalogue's region id). */
    fun municipalityOfRegion(regionId: String?): J? = municipalities.firstOrNull { it.str("catalogRegionId") == regionId }

    companion object {
        fun load(): Seed {
            val stream = Seed::class.java.getResourceAsStream("seed.json")
                ?: error("seed.json is missing from the class path")
            val text = stream.use { String(it.readBytes(), Charsets.UTF_8) }
            return Seed(J.of(Json.parse(text)))
        }
    }
}
