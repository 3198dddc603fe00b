/*
 * Shows the base URL choices as three radio buttons and reports taps back as base URL types.
 * populate copies each option's name and checked state onto its button, and onStageClick connects
 * the buttons to a callback. The two calls don't depend on each other and can run in either order.
 */
package ru.renremex.gorodpay.features.profile.presentation.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.RadioButton

import ru.renremex.gorodpay.core.domain.debugbaseurl.BaseUrlType
import ru.renremex.gorodpay.core.domain.utils.unsafeLazy
import ru.renremex.gorodpay.features.profile.R

internal class SettingBaseUrlItemView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Each button is found by id on first use, so the layout's children must exist by then, and a
     * missing id makes the cast fail.
     */
    private val stageOld: RadioButton by unsafeLazy { findViewById<View>(R.id.setting_base_url_stage_old) as RadioButton }
    private val stage: RadioButton by unsafeLazy { findViewById<View>(R.id.setting_base_url_stage) as RadioButton }
    private val dev: RadioButton by unsafeLazy { findViewById<View>(R.id.setting_base_url_dev) as RadioButton }

    /**
     * Each option's type picks its button, and other types are skipped. If a type repeats, its
     * last values win, and a button with no matching option keeps whatever it showed before.
     */
    fun populate(model: SettingBaseUrlItem) {
        model.urls.forEach {
            when (it.type) {
                BaseUrlType.StageOld -> {
                    stageOld.text = it.type.name
                    stageOld.isChecked = it.isChecked
                }
                BaseUrlType.Stage -> {
                    stage.text = it.type.name
                    stage.isChecked = it.isChecked
                }
                BaseUrlType.Dev -> {
                    dev.text = it.type.name
                    dev.isChecked = it.isChecked
                }
                else -> Unit
            }
        }
    }

    /**
     * Each button reports a fixed type whatever its text says, and calling this again replaces the
     * earlier listeners.
     */
    fun onStageClick(onClick: (BaseUrlType) -> Unit) {
        stageOld.setOnClickListener { onClick(BaseUrlType.StageOld) }
        stage.setOnClickListener { onClick(BaseUrlType.Stage) }
        dev.setOnClickListener { onClick(BaseUrlType.Dev) }
    }
}
