/*
 * Delivers NFC tags seen while the app's activity is in front to the result channel. At
 * construction, if the device has an adapter, a main-thread coroutine waits for an activity and
 * builds a PendingIntent that reopens that activity as single-top. onResume and onPause turn
 * foreground dispatch on and off, and isForegroundActiveOnActivity stops calls that are not from
 * the activity lifecycle from overriding the activity's own state. The activity's new intents must
 * be passed to onNewIntent for tags to reach result. startListen only reports whether NFC is
 * present and switched on.
 */
package ru.renremex.gorodpay.coreui.nfc

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.nfc.NfcAdapter
import android.nfc.Tag
import android.nfc.tech.MifareClassic
import android.nfc.tech.MifareUltralight
import android.nfc.tech.NfcA
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.launch
import ru.renremex.gorodpay.coreui.activity.ActivityProvider

/**
 * Обработчик NFC-тегов.
 *
 * Данный класс управляет включением/выключением foreground режима NFC,
 * передачей данных через канал результатов и обработкой полученных интентов.
 *
 * @property context Контекст приложения.
 * @property activityProvider Провайдер активити для получения ссылки на активити.
 */
class NfcTagHandler @Inject constructor(
    @ApplicationContext private val context: Context,
    private val activityProvider: ActivityProvider,
) {
    /** Массив фильтров для NFC интентов. */
    private var filters: Array<IntentFilter> = arrayOf(
        IntentFilter(NfcAdapter.ACTION_NDEF_DISCOVERED),
        IntentFilter(NfcAdapter.ACTION_TAG_DISCOVERED),
        IntentFilter(NfcAdapter.ACTION_TECH_DISCOVERED),
    )

    /** Список поддерживаемых технологий NFC. */
    private var techList: Array<Array<String>> =
        arrayOf(arrayOf(NfcA::class.java.name, MifareClassic::class.java.name, MifareUltralight::class.java.name))

    /** Адаптер NFC для работы с аппаратным обеспечением NFC. */
    private val nfcAdapter: NfcAdapter? = NfcAdapter.getDefaultAdapter(context)

    /** Канал для передачи результатов обработки NFC тегов. */
    val result: Channel<NfcTagResult> = Channel()

    /** Флаг, указывающий, активен ли foreground режим NFC на активити. */
    private var isForegroundActiveOnActivity = false

    /** Флаг, указывающий, поддерживает ли устройство NFC. */
    val isNfcHardwareSupport: Boolean get() = nfcAdapter != null

    /** Ожидающий интент, используемый для передачи данных от системы. */
    private var pendingIntent: PendingIntent? = null

    /** Корутина-скоуп для выполнения setup операций. */
    private val setupScope = CoroutineScope(SupervisorJob() + Dispatchers.Main.immediate)

    /**
     * Setup runs in its own supervisor scope on Dispatchers.Main.immediate, so it starts without
     * redispatch when the object is built on the main thread.
     */
    init {
        // Without an adapter, setup never runs and pendingIntent stays null. Every other method
        // also checks isNfcHardwareSupport first.
        if (isNfcHardwareSupport) {
            setupScope.launch {
                setup()
            }
        }
    }

    /**
     * Запускает обработку NFC.
     *
     * Если устройство не поддерживает NFC или NFC не включен, возвращает соответствующий результат.
     *
     * @return [StartingResult] результат запуска, указывающий статус поддержки и включения NFC.
     */
    fun startListen(): StartingResult {
        // This is checked first, so the non-null assertion on nfcAdapter below never meets null.
        if (isNfcHardwareSupport == false) {
            return StartingResult.NFC_NOT_SUPPORTED
        }

        // isEnabled tells whether NFC is switched on. When the hardware is present but off, the
        // result is NFC_NOT_ENABLED.
        if (nfcAdapter!!.isEnabled == false) {
            return StartingResult.NFC_NOT_ENABLED
        }

        // Nothing is registered here; only onResume switches dispatch on.
        return StartingResult.SUCCESS
    }

    /**
     * Выполняет начальную настройку для работы с NFC.
     *
     * Создает ожидающий интент для обработки NFC тегов.
     */
    private suspend fun setup() {
        // Suspends until ActivityProvider yields an activity. The intent then targets that
        // activity's own class.
        val currentActivity = activityProvider.awaitActivity()

        // FLAG_ACTIVITY_SINGLE_TOP makes the system hand the tag intent to the running activity's
        // onNewIntent instead of creating a new instance.
        val intent = Intent(currentActivity, currentActivity.javaClass).apply {
            addFlags(Intent.FLAG_ACTIVITY_SINGLE_TOP)
        }

        // From API 31 (S), a PendingIntent must declare its mutability. It is made mutable so the
        // system can add the tag extras when it fires.
        val flags = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            PendingIntent.FLAG_MUTABLE
        } else {
            // Older versions have no mutability flag, so 0 leaves the default behaviour.
            0
        }

        // Stored for onResume and onPause, which pass it to enableForegroundDispatch.
        pendingIntent = PendingIntent.getActivity(
            /* context = */ currentActivity,
            /* requestCode = */ 0,
            /* intent = */ intent,
            /* flags = */ flags
        )
    }

    /**
     * Обрабатывает новый интент, полученный при взаимодействии с NFC тегом.
     *
     * @param intent Новый интент, содержащий данные NFC тега.
     */
    fun onNewIntent(intent: Intent) {
        // The system puts EXTRA_TAG into NFC discovery intents. Any other intent yields null and
        // is ignored.
        val tag: Tag? = intent.getParcelableExtra(NfcAdapter.EXTRA_TAG)
        tag?.let { processNfcTag(it) }
    }

    /**
     * Обрабатывает полученный NFC тег, отправляя результат в канал.
     *
     * @param tag Полученный NFC тег.
     */
    private fun processNfcTag(tag: Tag) {
        // result is a rendezvous Channel, so trySend succeeds only when a receiver is already
        // waiting. Otherwise the tag is dropped without an error.
        result.trySend(
            NfcTagResult.NfcTagReceived(
                tag = tag
            )
        )
    }

    /**
     * Обрабатывает возобновление работы активити или foreground режима NFC.
     *
     * @param isFromActivity Обозначает, что обработка происходит из обратного вызова жизненного цикла активити.
     */
    suspend fun onResume(isFromActivity: Boolean = false) {
        // Проверяем соответствие состояния флага состоянию foreground режима NFC.
        if (isNfcHardwareSupport == true && isFromActivity == true) {
            // Обновляем флаг состояния foreground-режима.
            isForegroundActiveOnActivity = true

            // The activity-lifecycle path always enables dispatch and sets the flag. After that,
            // calls with isFromActivity false do nothing until the activity pauses.
            nfcAdapter?.enableForegroundDispatch(
                /* activity = */ activityProvider.awaitActivity(),
                /* intent = */ pendingIntent,
                /* filters = */ filters,
                /* techLists = */ techList
            )
        } else {
            // Calls not from the activity act only while the flag is false. Example: after
            // onResume(true), onResume() is skipped; after onPause(true), onResume() enables
            // dispatch again.
            if (isNfcHardwareSupport && isForegroundActiveOnActivity == false) {
                nfcAdapter?.enableForegroundDispatch(
                    /* activity = */ activityProvider.awaitActivity(),
                    /* intent = */ pendingIntent,
                    /* filters = */ filters,
                    /* techLists = */ techList
                )
            }
        }
    }

    /**
     * Обрабатывает сворачивание активити или отключение foreground режима NFC.
     *
     * @param isFromActivity Обозначает, что обработка происходит из обратного вызова жизненного цикла активити.
     */
    suspend fun onPause(isFromActivity: Boolean = false) {
        // The activity's pause clears the flag before disabling dispatch, so calls without
        // isFromActivity can control dispatch again.
        if (isNfcHardwareSupport == true && isFromActivity == true) {
            // Обновляем флаг состояния foreground-режима.
            isForegroundActiveOnActivity = false

            nfcAdapter?.disableForegroundDispatch(
                /* activity = */ activityProvider.awaitActivity(),
            )
        } else {
            // This is the same guard as in onResume. While the activity holds dispatch (flag
            // true), onPause() without isFromActivity leaves dispatch on.
            if (isNfcHardwareSupport && isForegroundActiveOnActivity == false) {
                nfcAdapter?.disableForegroundDispatch(
                    /* activity = */ activityProvider.awaitActivity(),
                )
            }
        }
    }

    /**
     * Результаты запуска обработки NFC.
     */
    enum class StartingResult {
        /** Устройство не поддерживает NFC. */
        NFC_NOT_SUPPORTED,

        /** NFC не включен на устройстве. */
        NFC_NOT_ENABLED,

        /** Успешный запуск обработки NFC. */
        SUCCESS,
    }

}
