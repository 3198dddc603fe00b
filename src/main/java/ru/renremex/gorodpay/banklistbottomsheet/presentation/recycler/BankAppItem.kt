/*
 * Wraps a bank app as a recycler list item whose view type is its layout resource and whose item
 * id is the model id, and converts the domain model into it with its name as a raw string.
 */
package ru.renremex.gorodpay.banklistbottomsheet.presentation.recycler

import com.lansatec.recycler.BaseListItem

import ru.renremex.gorodpay.banklistbottomsheet.R
import ru.renremex.gorodpay.banklistbottomsheet.domain.BankAppModel
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

data class BankAppItem(
    val id: Long,
    val bankName: ResourceString,
    val packageName: String,
) : BaseListItem {
    override val type: Int = R.layout.bank_app_item

    override val itemId = id
}

fun BankAppModel.toItem() =
    BankAppItem(
        id = this.id,
        bankName = ResourceString.Raw(this.bankName),
        packageName = this.packageName,
    )
