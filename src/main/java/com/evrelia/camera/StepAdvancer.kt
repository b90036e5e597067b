/*
 * Advances the shared step counter of a StepRunner, then runs that step.
 */
package com.evrelia.camera

class StepAdvancer(private val runner: StepRunner) : () -> Unit {
    override fun invoke() {
        runner.runStep(++runner.currentStep)
    }
}
