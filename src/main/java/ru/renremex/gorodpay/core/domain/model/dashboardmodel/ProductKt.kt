/*
 * Maps API product responses to Product, returning null when the name is missing, and turns a
 * Product into a single-choice entry keyed by its id as text.
 */
package ru.renremex.gorodpay.core.domain.model.dashboardmodel

import ru.renremex.gorodpay.core.data.api.dashboard.ProductResponse
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.SingleChoiceModel

fun ProductResponse.toFlow(): Product? {
    return name?.let { Product(id, it, date) }
}

fun Product.toSingleChoiceModel(): SingleChoiceModel {
    return SingleChoiceModel(name, id.toString())
}
