/*
 * Classifies failures from the domain layer and turns them into UI error models. The extension
 * properties test a Throwable for a BusinessException with a given type string, and two of them
 * also accept any NotFoundException. processFail asks the ErrorHandler to map a throwable to an
 * ErrorMessage, then routes logout messages to onLogout and info messages to onMessage. The
 * builders turn an InfoErrorMessage, or fixed string resources, into EmptyErrorState or
 * LceStatePopupScreenModel values that differ in icon, image size, button text and state type.
 */
package ru.renremex.gorodpay.coreui.utils.errorutils

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.withContext
import ru.renremex.gorodpay.core.domain.error.BusinessException
import ru.renremex.gorodpay.core.domain.error.ErrorHandler
import ru.renremex.gorodpay.core.domain.error.ErrorMessage
import ru.renremex.gorodpay.core.domain.error.NotFoundException
import ru.renremex.gorodpay.core.domain.model.bottomsheetmodel.LceStatePopupScreenModel
import ru.renremex.gorodpay.core.domain.source.appsource.AppEventsHandler
import ru.renremex.gorodpay.core.domain.source.appsource.AppStateSource
import ru.renremex.gorodpay.core.domain.source.datasource.ImageSize
import ru.renremex.gorodpay.core.domain.source.datasource.ResourceString
import ru.renremex.gorodpay.coreui.R as CoreUiRes
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorState
import ru.renremex.gorodpay.coreui.emptyerrorstate.EmptyErrorStateType

/**
 * The type checks here compare the type string exactly and case-sensitively, so any other
 * Throwable, or a BusinessException with a different type, gives false.
 */
val Throwable.isContainsDelayedPaymentException: Boolean
    get() = this is BusinessException
            && this.type == "TransportCardHasDelayedPaymentException"

val Throwable.isSmsCodeException: Boolean
    get() = this is BusinessException
            && this.type == "CheckSmsCodeFailedException"

val Throwable.isMismatchNfcImageException: Boolean
    get() = this is BusinessException
            && this.type == "MismatchNfcImageException"

val Throwable.isWrongNfcImageException: Boolean
    get() = this is BusinessException
            && this.type == "StrangeNfcImageException"

val Throwable.isInvalidNfcUidException: Boolean
    get() = this is BusinessException
            && this.type == "TransportCardInvalidUidException"

/**
 * This check ignores type and only tests whether rzhdErrorMessage is non-null, so a
 * BusinessException of any type can match.
 */
val Throwable.isRzhdException: Boolean
    get() = this is BusinessException
            && this.rzhdErrorMessage != null


/**
 * This is true for every NotFoundException whatever its content, in addition to the named
 * BusinessException type.
 */
val Throwable.isTicketNotFoundQrException: Boolean
    get() = (this is BusinessException && this.type == "TicketHasNoQrException") || this is NotFoundException

val Throwable.isQrArgumentException: Boolean
    get() = this is BusinessException
            && this.type == "QrArgumentException"

/**
 * This uses the same NotFoundException branch as isTicketNotFoundQrException, so one
 * NotFoundException makes both checks true.
 */
val Throwable.isTidNotFoundException: Boolean
    get() = (this is BusinessException && this.type == "TidNotFoundException") || this is NotFoundException


/**
 * This suspends, so it must be called from a coroutine. transportCardType is only passed on to the
 * ErrorHandler, which may use it to pick the message.
 */
suspend fun processFail(
    errorHandler: ErrorHandler,
    appStateSource: AppStateSource,
    appEventsHandler: AppEventsHandler,
    throwable: Throwable,
    ioDispatcher: CoroutineDispatcher,
    transportCardType: String? = null,
    onLogout: suspend (String?) -> Unit,
    onMessage: suspend (Throwable, ErrorMessage.InfoErrorMessage) -> Unit
) {
    val errorMessage = errorHandler.processError(throwable, transportCardType)

    // Any other ErrorMessage subtype falls into the empty else branch, so neither callback runs
    // and the failure is silently dropped.
    when (errorMessage) {
        is ErrorMessage.LogoutErrorMessage -> {
            // A failed logout still triggers onLogout, just without the last used account
            onLogout(runCatching {
                // onLoggedOut runs before getLastUsedAccount, and both run on ioDispatcher.
                // Because runCatching catches every Throwable, a CancellationException thrown here
                // also becomes null instead of propagating.
                withContext(ioDispatcher) {
                    appEventsHandler.onLoggedOut()
                    appStateSource.lastUsedAccount

                }
            }.getOrNull())
        }

        is ErrorMessage.InfoErrorMessage -> {
            // The original throwable is passed along with the message, so the caller can still
            // apply the type checks above.
            onMessage(throwable, errorMessage)
        }

        else -> {

        }
    }
}


/**
 * This local state has a small image, only a subtitle, and no title or button.
 */
fun toCommonLocalEmptyErrorState(text: ResourceString): EmptyErrorState =
    EmptyErrorState(
        image = CoreUiRes.drawable.ic_error_state_gpb,
        imageSize = ImageSize.SMALL,
        text = text,
        viewType = EmptyErrorStateType.LOCAL
    )

/**
 * The list variant uses a medium image and a retry button, so the screen can offer to reload in
 * place.
 */
fun ErrorMessage.InfoErrorMessage.toCommonLocalListEmptyErrorState(): EmptyErrorState =
    EmptyErrorState(
        image = CoreUiRes.drawable.ic_error_state_gpb,
        imageSize = ImageSize.MEDIUM,
        title = this.title,
        text = this.subtitle,
        buttonText = ResourceString.Res(CoreUiRes.string.common_retry_button),
        viewType = EmptyErrorStateType.LOCAL_LIST
    )

/**
 * The global variant uses a separate icon, a big image and an understand button instead of retry.
 */
fun ErrorMessage.InfoErrorMessage.toCommonGlobalEmptyErrorState(): EmptyErrorState =
    EmptyErrorState(
        image = CoreUiRes.drawable.ic_global_error_state_gpb,
        imageSize = ImageSize.BIG,
        title = this.title,
        text = this.subtitle,
        buttonText = ResourceString.Res(CoreUiRes.string.common_understand_button),
        viewType = EmptyErrorStateType.GLOBAL
    )

/**
 * requestCode defaults to null and is copied as is, so the caller can tell which popup produced a
 * result.
 */
fun ErrorMessage.InfoErrorMessage.toCommonPopupError(
    requestCode: Int? = null
): LceStatePopupScreenModel = LceStatePopupScreenModel(
    image = CoreUiRes.drawable.ic_error_state_gpb,
    title = this.title,
    text = this.subtitle,
    buttonText = ResourceString.Res(CoreUiRes.string.common_understand_button),
    requestCode = requestCode
)

/**
 * This is the fallback popup, built only from default title and subtitle resources and with no
 * requestCode.
 */
val commonErrorDialog get() = LceStatePopupScreenModel(
    image = CoreUiRes.drawable.ic_error_state_gpb,
    title = ResourceString.Res(CoreUiRes.string.common_error_default_title),
    text = ResourceString.Res(CoreUiRes.string.common_error_default_subtitle),
    buttonText = ResourceString.Res(CoreUiRes.string.common_understand_button)
)

/**
 * This dialog sets a title but no subtitle, so the model's default is used for that field.
 */
val deepLinkNotFoundDialog get() = LceStatePopupScreenModel(
    image = CoreUiRes.drawable.ic_error_state_gpb,
    title = ResourceString.Res(CoreUiRes.string.common_browser_not_found_title),
    buttonText = ResourceString.Res(CoreUiRes.string.common_understand_button)
)

val gazpromDeepLinkNotFoundDialog get() = LceStatePopupScreenModel(
    image = CoreUiRes.drawable.ic_error_state_gpb,
    title = ResourceString.Res(CoreUiRes.string.common_gazprom_not_found_title),
    buttonText = ResourceString.Res(CoreUiRes.string.common_understand_button)
)

/**
 * This is the full-screen counterpart of the browser-not-found dialog: a big image, GLOBAL type
 * and no subtitle.
 */
fun getDeepLinkNotFoundGlobalErrorModel() = EmptyErrorState(
    image = CoreUiRes.drawable.ic_error_state_gpb,
    imageSize = ImageSize.BIG,
    title = ResourceString.Res(CoreUiRes.string.common_browser_not_found_title),
    buttonText = ResourceString.Res(CoreUiRes.string.common_understand_button),
    viewType = EmptyErrorStateType.GLOBAL
)
