/*
 * Builds a fixed, ordered list of start-up steps when constructed and runs them by index through a
 * StepListener. The privacy step is included only when preferences load and privacy is not yet
 * accepted, so the order is either privacy, init data, main, or just init data, main. currentStep
 * is a counter that other code can advance, and StepAdvancer increments it and runs the next step.
 */
package com.evrelia.camera

import android.content.Context
import settings.AppPreferences

class StepRunner(val context: Context, private val listener: StepListener) {
    var currentStep = 0
    private val steps by lazy { LinkedHashMap<Step, StepData>() }
    private val order by lazy { ArrayList<Step>() }

    interface StepListener {
        fun runInitData(stepAdvancer: StepAdvancer)

        fun showMain()

        fun showPrivacy(agreementCallback: AgreementCallback)
    }

    enum class Step {
        STEP_PRIVACY,
        STEP_INIT_DATA,
        STEP_MAIN
    }

    data class StepData(val step: Step, val unit: () -> Unit)

    init {
        val appCtx = context.applicationContext
        val preferences = AppPreferences.getInstance(appCtx)
        // The privacy step is only needed while the agreement has not been accepted
        if (preferences != null && !preferences.isPrivacyAccepted()) {
            steps[Step.STEP_PRIVACY] = StepData(Step.STEP_PRIVACY) { listener.showPrivacy(AgreementCallback(this)) }
            order.add(Step.STEP_PRIVACY)
        }
        steps[Step.STEP_INIT_DATA] = StepData(Step.STEP_INIT_DATA) { listener.runInitData(StepAdvancer(this)) }
        order.add(Step.STEP_INIT_DATA)
        val map = steps
        val step = Step.STEP_MAIN
        map[step] = StepData(step) { listener.showMain() }
        order.add(step)
    }

    fun runStep(i: Int) {
        // Out-of-range indices do nothing. For example, with privacy accepted the order has two
        // entries, so index 1 shows main and index 2 is ignored.
        if (i >= 0 && i < order.size) {
            val stepData = steps[order[i]]
            if (stepData != null) {
                stepData.unit.invoke()
            }
        }
    }
}
