/*
 * Start modes of the pin-code screen, each carrying its title resource. LOGIN and SETTINGS_PIN_OFF
 * share one title, and SETTINGS_CHANGE uses a separate old-pin title.
 */
package ru.renremex.gorodpay.authorization.domain.enterpincode

import ru.renremex.gorodpay.authorization.R
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString

enum class EnterPinCodeStartType(val title: ResourceString) {
    LOGIN(ResourceString.Res(R.string.enter_pin_code_title)),

    SETTINGS_PIN_OFF(ResourceString.Res(R.string.enter_pin_code_title)),

    SETTINGS_CHANGE(ResourceString.Res(R.string.enter_old_pin_code_title));
}
