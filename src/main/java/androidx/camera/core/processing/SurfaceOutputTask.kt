/*
 * Runs one of two deferred calls chosen by kind. Kind 0 gives argument, as a SurfaceOutput, to the
 * processor held by a SurfaceProcessorWithExecutor, and any other kind passes argument, as a
 * no-argument function, to a TaskRunner's execute.
 */
package androidx.camera.core.processing

import androidx.camera.core.SurfaceOutput
import app.task.TaskRunner

class SurfaceOutputTask(
    @JvmField val kind: Int,
    @JvmField val target: Any?,
    @JvmField val argument: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (kind) {
            0 -> {
                (target as SurfaceProcessorWithExecutor).processor.onOutputSurface(argument as SurfaceOutput)
            }

            else -> {
                val taskRunner = target as TaskRunner
                val function = argument as () -> Unit
                taskRunner.execute(function)
            }
        }
    }
}
