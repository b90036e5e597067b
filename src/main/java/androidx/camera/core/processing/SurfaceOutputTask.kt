package androidx.camera.core.processing

import androidx.camera.core.SurfaceOutput
import app.task.TaskRunner

class SurfaceOutputTask(
    @JvmField val a: Int,
    @JvmField val b: Any?,
    @JvmField val c: Any?
) : Runnable {

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (a) {
            0 -> {
                (b as SurfaceProcessorWithExecutor).processor.onOutputSurface(c as SurfaceOutput)
            }

            else -> {
                val taskRunner = b as TaskRunner
                val function = c as () -> Unit
                taskRunner.execute(function)
            }
        }
    }
}
