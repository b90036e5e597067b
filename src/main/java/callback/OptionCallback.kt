/*
 * Six callbacks the video bar calls; only start and stop pass a completion action.
 */
package callback

/**
 * Clicks of the video-mode bottom bar (RecordOptionView). onStartRecord/onStopRecord get the
 * action that updates the bar once the recording really started/stopped.
 */
interface OptionCallback {
    fun onPauseRecord()
    fun onResumeRecord()
    fun onStartRecord(onStarted: () -> Unit)
    fun onStopRecord(onStopped: () -> Unit)
    fun onWatermarkClick()
    fun onSwitchClick()
}
