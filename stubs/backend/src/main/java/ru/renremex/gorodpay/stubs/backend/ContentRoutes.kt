/*
 * Stand-in backend: the account's settings and everything read-mostly (SettingsService,
 * UserInfoService, MunicipalitiesSettingsService, StoriesService, PromotionsService, HelpService,
 * NotificationsService, PushRemoteService, the rest of DashboardService, PaymentMethodsService and
 * both bank-app list services), plus the promotions' pages their banners link to, the pages a
 * payment link opens and the payment widget's page. The payment pages show the invoice and let the
 * user type a card number (for a card binding) or pick a bank (for SBP), but they never mark
 * anything paid: there is no bank behind this server (see Ledger).
 */
package ru.renremex.gorodpay.stubs.backend

import java.util.Base64

private const val NOTIFICATIONS_PAGE = 20
private val EMAIL = Regex("^[^@\\s]+@[^@\\s]+\\.[^@\\s]+$")

internal fun Router.contentRoutes() {

    // ---- settings and user info ---------------------------------------------------------------

    get("profile/UserSettings/GetSettings") { call -> settingsJson(call, call.user()) }

    post("profile/UserSettings/UpdateSettings") { call ->
        val account = call.user()
        val body = call.jobj()
        body.long("municipalityId")?.let { id ->
            call.seed.municipality(id) ?: throw business("MunicipalityNotFoundException", "Регион не найден")
            account.municipalityId = id
            // Cards registered before a region was chosen ride in the region now chosen.
            account.bankCards.filter { it.municipalityId == null }.forEach { it.municipalityId = id }
            account.qrVirtualCard?.takeIf { it.municipalityId == null }?.municipalityId = id
        }
        body.str("email")?.trim()?.let { email ->
            if (!EMAIL.matches(email)) {
                throw ApiError(400, obj("type" to "ValidationException", "validationItems" to listOf(obj("propertyName" to "Email", "errorCode" to "EmailValidator"))))
            }
            if (call.store.accounts.values.any { it !== account && it.email.equals(email, true) }) {
                throw business("EmailAlreadyIsUsedException", "Почта уже используется")
            }
            if (!email.equals(account.email, true)) {
                account.email = email
                account.emailConfirmed = null
                // A new address gets its confirmation letter, as the app's save then tells the user.
                sendEmailConfirmation(call, account)
            }
        }
        body.bool("allowPushReceiving")?.let { account.pushEnabled = it }
        body.bool("isAdGpbAgree")?.let { account.adAgree = it }
        body.bool("isPdnTransferGpbAgree")?.let { account.pdnAgree = it }
        body.str("firstName")?.let { account.firstName = it.trim() }
        body.str("lastName")?.let { account.lastName = it.trim() }
        settingsJson(call, account)
    }

    post("profile/UserSettings/SendEmailConfirmation") { call ->
        val account = call.user()
        account.email ?: throw business("EmailNotFoundException", "Почта не указана")
        sendEmailConfirmation(call, account)
        Unit
    }

    get("profile/UserSettings/ConfirmEmail") { call ->
        val token = call.q("token")
        val account = call.store.accounts.values.firstOrNull { token != null && it.emailToken == token }
            ?: return@get html("Ссылка недействительна", "<p>Запросите письмо ещё раз в приложении.</p>")
        account.emailConfirmed = call.store.now()
        account.emailToken = null
        html("Почта подтверждена", "<p>${escape(account.email.orEmpty())} подтверждена.</p>")
    }

    delete("profile/UserSettings/RemoveEmail") { call ->
        val account = call.user()
        account.email = null
        account.emailConfirmed = null
        account.emailToken = null
        Unit
    }

    get("mobile/Dashboard/GetMunicipalities") { call ->
        call.seed.municipalities.map { obj("id" to it.long("id"), "name" to it.str("name"), "oktmo" to it.long("oktmo")) }
    }

    get("mobile/AppSettings/MunicipalitiesAndTransportCardSettings") { call ->
        obj(
            "transportCards" to call.seed.cardTypes.map { type ->
                obj(
                    "id" to type.str("id"), "cardType" to type.str("cardType"), "cardTypeName" to type.str("cardTypeName"),
                    "isProtocol1Enabled" to type.bool("isProtocol1Enabled"), "isProtocol6Enabled" to type.bool("isProtocol6Enabled"),
                    "imageUrl" to type.str("imageUrl"), "paymentType" to type.strs("paymentType"),
                    "availableRegistrationTypes" to type.strs("availableRegistrationTypes"),
                    "validation" to type.any("validation"), "visualizationOptions" to type.any("visualizationOptions"),
                    "description" to type.str("description")
                )
            },
            "municipalities" to call.seed.municipalities.map { municipality ->
                obj(
                    "id" to municipality.long("id"), "name" to municipality.str("name"),
                    "transportCardTypeIds" to municipality.strs("transportCardTypeIds"),
                    "bankProvider" to municipality.str("bankProvider"),
                    "allowedPrepaidTickets" to municipality.bool("allowedPrepaidTickets"),
                    "localCardOptions" to municipality.any("localCardOptions")
                )
            }
        )
    }

    // ---- dashboard extras -------------------------------------------------------------------

    get("mobile/UserContext/GetUserContext") { call ->
        obj("userPromotionInfo" to obj("isPromotionExists" to (call.user().partnershipToken != null)))
    }

    // the session token the app hands to the payment widget (its WidgetActivity opens widget?token=)
    post("mobile/PartnershipNetwork/CreateSessionOrRegisterClient") { call ->
        val account = call.user()
        account.partnershipToken ?: sha256(account.id + call.store.uuid()).take(32).also { account.partnershipToken = it }
    }

    // The payment widget's page for a session: its buttons post the widget's events to the app's
    // bridge (MobileEventBridge.postMessage, each a Base64 MobileEvent), and on load it asks whether
    // Google Pay is ready; the app's answers come back to window.onMobileEvent.
    get("widget") { call ->
        val token = call.q("token")
        val account = call.store.accounts.values.firstOrNull { it.partnershipToken != null && it.partnershipToken == token } ?: throw notFound("session")
        val code = "GP-" + token!!.take(8).uppercase()
        fun button(label: String, event: ByteArray) =
            "<p><button data-event=\"${Base64.getEncoder().encodeToString(event)}\" onclick=\"post(this.dataset.event)\">$label</button></p>"
        html(
            "Подписка с выгодой",
            "<p>Клиент ${escape(account.phone.takeLast(4))} в программе. Ваш промокод: $code</p>" +
                button("Скопировать промокод", mobileEvent(4, 16, code)) +
                button("Поделиться", mobileEvent(3, 10, "${call.base}widget?token=$token")) +
                "<script>function post(m){MobileEventBridge.postMessage(m)}window.onMobileEvent=function(m){};" +
                "post('${Base64.getEncoder().encodeToString(mobileEvent(1, 3, null))}')</script>"
        )
    }

    post("mobile/VirtualCard/Authenticate") { call ->
        call.user()
        // No bank issues virtual cards here, so the answer is always the bank's message.
        obj("status" to "Message", "viewUrl" to null, "info" to "Виртуальная карта не выпущена: оформите её в приложении банка.")
    }

    // ---- content ----------------------------------------------------------------------------

    get("mobile/Story/GetStories") { call ->
        val municipality = call.qLong("municipalityId")
        val stories = call.seed.stories.filter { it.long("municipalityId") == null || it.long("municipalityId") == municipality }
            .sortedBy { it.int("sortOrder") }
        page(stories, call.qInt("page"), call.qInt("pageSize")).map { story ->
            obj(
                "id" to story.str("id"), "createdUtc" to Times.utc(call.server.startedAt), "status" to "Publish",
                "title" to story.str("title"), "previewTitle" to story.str("previewTitle"), "text" to story.str("text"),
                "image" to story.str("image"), "imageMini" to story.str("imageMini"), "linkValue" to story.str("linkValue"),
                "textButton" to story.str("textButton"), "isAutoPlayStory" to (story.bool("isAutoPlayStory") ?: false),
                "linkType" to (story.str("linkType") ?: "None"),
                "components" to story.objs("components").map { component ->
                    obj(
                        "createdUtc" to Times.utc(call.server.startedAt), "title" to component.str("title"), "text" to component.str("text"),
                        "image" to component.str("image"), "linkValue" to component.str("linkValue"), "textButton" to component.str("textButton"),
                        "linkType" to (component.str("linkType") ?: "None"), "position" to (component.int("position") ?: 0)
                    )
                },
                "sortOrder" to (story.int("sortOrder") ?: 0), "contactId" to null, "senderSystem" to "ContentManagement"
            )
        }
    }

    get("contentManagement/MobileContent/GetPersonalContent") { call ->
        val account = call.userOrNull()
        val municipality = call.qLong("municipality")
        val type = call.q("contentType") ?: "Promotion"
        if (!type.equals("Promotion", true)) return@get emptyList<Any>()
        val promotions = call.seed.promotions.filter { it.long("municipalityId") == null || it.long("municipalityId") == municipality }
        page(promotions, call.qInt("page"), call.qInt("pageSize")).map { promotion ->
            val greeting = account?.firstName?.takeIf { it.isNotBlank() }?.let { "<p>${escape(it)}, это для вас.</p>" }.orEmpty()
            // The banner's link: an address of its own, or a page of this server for the promotion.
            val link = promotion.str("link")?.let { if (it.startsWith("http")) it else call.base + it }
                ?.let { "<p><a href=\"${escape(it)}\">Подробнее</a></p>" }.orEmpty()
            val content = "<html><body style=\"margin:0;font-family:sans-serif\"><h3>${escape(promotion.str("title").orEmpty())}</h3>" +
                "$greeting<p>${escape(promotion.str("text").orEmpty())}</p>$link</body></html>"
            val info = obj("size" to obj("width" to promotion.int("width"), "height" to promotion.int("height")), "htmlContent" to content)
            obj("id" to promotion.str("id"), "additionalInfo" to Json.write(info))
        }
    }

    get("promo/{id}") { call ->
        val promotion = call.seed.promotions.firstOrNull { it.str("id") == call.path("id") } ?: throw notFound("promotion")
        html(promotion.str("title").orEmpty(), "<p>${escape(promotion.str("text").orEmpty())}</p>")
    }

    get("mobile/Faq/GetFaq") { call ->
        obj("promlemsBlocks" to call.seed.faq.map { block ->
            obj(
                "title" to block.str("title"),
                "problemType" to block.str("problemType"),
                "problems" to block.objs("problems").map { obj("question" to it.str("question"), "answer" to it.str("answer")) }
            )
        })
    }

    // ---- notifications and push -------------------------------------------------------------

    get("notificationcenter/Push/Get") { call ->
        val account = call.user()
        page(account.notifications, call.qInt("page"), NOTIFICATIONS_PAGE).map { note ->
            obj(
                "contactId" to null, "id" to note.id, "imageUrl" to null, "link" to note.link, "linkData" to note.linkData,
                "pushType" to note.pushType, "text" to note.text, "title" to note.title, "viewed" to note.viewed,
                "sent" to Times.utc(note.sent), "senderSystem" to "GorodPay"
            )
        }
    }

    post("notificationcenter/Push/SetSeenMark") { call ->
        val account = call.user()
        val ids = call.jlist().mapNotNull { it?.toString() }.toSet()
        account.notifications.filter { it.id in ids }.forEach { it.viewed = true }
        Unit
    }

    post("notificationcenter/Push/MarkAsSeenAllUserPushes") { call ->
        call.user().notifications.forEach { it.viewed = true }
        Unit
    }

    get("notificationcenter/Push/GetUnreadMessageCount") { call ->
        call.user().notifications.count { !it.viewed }
    }

    post("mobile/Push/RegisterPushNotificationToken") { call ->
        val account = call.user()
        account.pushTokens += call.q("registrationToken")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, obj("error" to "registrationToken"))
        Unit
    }

    post("mobile/Push/UnRegisterPushNotificationToken") { call ->
        call.user().pushTokens.remove(call.jobj().str("token"))
        Unit
    }

    post("mobile/Push/SwitchSilentPushNotificationToken") { call ->
        val account = call.user()
        val body = call.jobj()
        body.str("tokenToUnRegister")?.let { account.pushTokens.remove(it) }
        account.pushTokens += body.str("tokenToRegister")?.takeIf { it.isNotBlank() } ?: throw ApiError(400, obj("error" to "tokenToRegister"))
        Unit
    }

    // ---- payment methods and bank apps ------------------------------------------------------

    get("mobile/PaymentCard/GetUserCards") { call ->
        call.user().paymentMethods.map { method ->
            obj(
                "id" to method.id, "cardPaymentType" to method.paymentType, "cardType" to method.cardType,
                "maskedPan" to method.maskedPan, "name" to method.name, "bankId" to method.bankId
            )
        }
    }

    get("mobile/PaymentCard/GetUserLastPaymentInfo") { call ->
        val account = call.user()
        call.store.invoices.values.filter { it.account === account }
            .sortedByDescending { it.created }
            .distinctBy { it.paymentType }
            .map { invoice ->
                val method = account.paymentMethods.firstOrNull { it.id == invoice.paymentCardId }
                obj(
                    "lastPaymentDate" to Times.local(invoice.created),
                    "paymentType" to invoice.paymentType,
                    "paymentCardId" to method?.id,
                    "paymentCardType" to method?.cardType,
                    "paymentCardMaskedPan" to method?.maskedPan,
                    "paymentCardName" to method?.name,
                    "bankId" to method?.bankId
                )
            }
    }

    post("mobile/PaymentCard/CreateSbpSubscriptionWithoutPayment") { call ->
        val account = call.user()
        val store = call.store
        lateinit var invoiceId: String
        val invoice = store.invoice(account, "Подписка СБП", 0, "Sbp", null) { _ ->
            val schema = store.sbpChoices[invoiceId] ?: call.seed.banks.firstOrNull()?.str("schema").orEmpty()
            val bank = call.seed.banks.firstOrNull { it.str("schema") == schema }
            account.paymentMethods += PaymentMethod(store.uuid(), "SbpSubscription", "Uncertain", null, bank?.str("bankName"), schema.filter { it.isDigit() })
        }
        invoiceId = invoice.id
        obj("qrcPayload" to "${call.base}sbp/${invoice.id}?type=subscription")
    }

    delete("mobile/PaymentCard/DeleteCard") { call ->
        val account = call.user()
        if (!account.paymentMethods.removeIf { it.id == call.q("cardId") }) throw notFound("payment method")
        Unit
    }

    get("mobile/AppSettings/SbpNspkBankInfo") { call -> obj("dictionary" to banksJson(call)) }

    get("nspk/proxyapp/c2bmembers.json") { call -> obj("version" to "1.0", "dictionary" to banksJson(call)) }

    // ---- pages behind payment links ---------------------------------------------------------

    get("acquiring/{invoiceId}") { call -> acquiringPage(call, null) }

    post("acquiring/{invoiceId}") { call ->
        val binding = call.store.bindings[call.path("invoiceId")]
        val pan = call.form()["pan"]?.filter { it.isDigit() }
        if (binding != null && pan != null && pan.length in 13..19 && luhn(pan)) binding.enteredPan = pan
        acquiringPage(call, if (binding != null && binding.enteredPan != pan) "Номер карты введён с ошибкой." else "Банк не подтвердил платёж: оплата не проведена.")
    }

    get("sbp/{invoiceId}") { call ->
        val invoice = call.store.invoices[call.path("invoiceId")] ?: throw notFound("invoice")
        call.q("bank")?.let { schema -> if (call.seed.banks.any { it.str("schema") == schema }) call.store.sbpChoices[invoice.id] = schema }
        val chosen = call.store.sbpChoices[invoice.id]
        html(
            "Оплата через СБП",
            "<p>${escape(invoice.purpose)}: ${escape(Store.money(invoice.amount))}</p><p>Статус: ${escape(statusText(invoice))}</p>" +
                call.seed.banks.joinToString("") { bank ->
                    val schema = bank.str("schema").orEmpty()
                    "<p><a href=\"${call.base}sbp/${invoice.id}?bank=$schema\">${escape(bank.str("bankName").orEmpty())}</a>" +
                        (if (schema == chosen) " — выбран" else "") + "</p>"
                }
        )
    }

    get("gpay/{invoiceId}") { call ->
        val invoice = call.store.invoices[call.path("invoiceId")] ?: throw notFound("invoice")
        html("Gazprom Pay", "<p>${escape(invoice.purpose)}: ${escape(Store.money(invoice.amount))}</p><p>Статус: ${escape(statusText(invoice))}</p>")
    }
}

private fun settingsJson(call: Call, account: Account): Map<String, Any?> = obj(
    "id" to account.id,
    "municipalityId" to account.municipalityId,
    "municipalityName" to call.seed.municipality(account.municipalityId)?.str("name"),
    "email" to account.email,
    "confirmed" to Times.local(account.emailConfirmed),
    "allowPushReceiving" to account.pushEnabled,
    "isAdGpbAgree" to account.adAgree,
    "isPdnTransferGpbAgree" to account.pdnAgree,
    "virtualCardReference" to null,
    "firstName" to account.firstName,
    "lastName" to account.lastName
)

/** Sends the account's address a letter with its confirmation link (a new token each time). */
private fun sendEmailConfirmation(call: Call, account: Account) {
    val email = account.email ?: return
    val token = sha256(call.store.uuid()).take(24)
    account.emailToken = token
    call.store.send(
        OutboxMessage("email", email, "Подтвердите почту: ${call.base}profile/UserSettings/ConfirmEmail?token=$token", token, call.store.now())
    )
}

private fun banksJson(call: Call): List<Map<String, Any?>> = call.seed.banks.map { bank ->
    obj(
        "package_name" to bank.str("package_name"),
        "schema" to bank.str("schema"),
        "bankName" to bank.str("bankName"),
        "logoURL" to "${call.base}static/${bank.str("logoURL")}"
    )
}

private fun statusText(invoice: Invoice): String = when (invoice.status) {
    "Finished" -> "оплачено"
    "PaymentFail" -> "платёж отклонён"
    else -> "ожидает оплаты"
}

private fun acquiringPage(call: Call, message: String?): Reply {
    val invoice = call.store.invoices[call.path("invoiceId")] ?: throw notFound("invoice")
    val binding = call.store.bindings[invoice.id]
    val form = if (binding != null && invoice.status == "Created") {
        "<form method=\"post\"><p><label>Номер карты <input name=\"pan\" inputmode=\"numeric\" " +
            "value=\"${escape(binding.enteredPan.orEmpty())}\"></label></p><p><button type=\"submit\">Оплатить</button></p></form>"
    } else ""
    return html(
        "Оплата картой",
        "<p>${escape(invoice.purpose)}</p><p>Сумма: ${escape(Store.money(invoice.amount))}</p>" +
            "<p>Статус: ${escape(statusText(invoice))}</p>" + (message?.let { "<p>${escape(it)}</p>" } ?: "") + form +
            "<p><a href=\"https://fail\">Отменить</a></p>"
    )
}

/**
 * A widget event as its protobuf bytes (pbv1.MobileEvent): the type, then its payload field, a
 * string or (text null) an empty message.
 */
private fun mobileEvent(type: Int, field: Int, text: String?): ByteArray {
    val payload = text?.toByteArray(Charsets.UTF_8) ?: ByteArray(0)
    fun varint(value: Int): List<Byte> = if (value < 0x80) listOf(value.toByte()) else listOf((value and 0x7f or 0x80).toByte()) + varint(value ushr 7)
    return (varint(1 shl 3) + varint(type) + varint(field shl 3 or 2) + varint(payload.size)).toByteArray() + payload
}
