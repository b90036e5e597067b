/*
 * Supplies a constraint-layout Interpolator whose curve comes from Transition's ease-in-out. Its
 * companion also holds static helpers that are unrelated to the interpolator and to each other.
 * None of them keeps state, so they can be called in any order.
 */
package androidx.camera.core.impl.utils

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import kotlinx.coroutines.InternalCoroutinesApi
import kotlinx.coroutines.internal.MainDispatcherFactory
import java.util.ServiceLoader
import java.util.ServiceConfigurationError
import kotlin.jvm.internal.Intrinsics

class EaseInOutInterpolator : Interpolator {

    companion object {
        @JvmStatic
        fun checkedLength(
            sequence: CharSequence?,
            paramName: String?,
            function: Function1<*, *>?,
            functionParamName: String?
        ): Int {
            // Throws, naming paramName, when sequence is null, so the length read below only runs
            // on a non-null value; function gets the same check under functionParamName.
            Intrinsics.checkNotNullParameter(sequence, paramName)
            Intrinsics.checkNotNullParameter(function, functionParamName)
            return sequence!!.length
        }

        @JvmStatic
        fun applyToUByte(bytes: ByteArray, index: Int, function: (UByte) -> Any?): Any? {
            // The signed byte is reinterpreted as unsigned before the call, so a stored -1 reaches
            // function as 255.
            return function.invoke(bytes[index].toUByte())
        }

        @JvmStatic
        fun concat(first: String, second: String, third: String): String {
            return first + second + third
        }

        @OptIn(InternalCoroutinesApi::class)
        @JvmStatic
        fun mainDispatcherFactories(): Iterator<MainDispatcherFactory> {
            try {
                // Finds providers through the class loader of MainDispatcherFactory itself. The
                // returned iterator loads lazily, so provider errors can surface while iterating,
                // after this try has returned.
                return ServiceLoader.load(MainDispatcherFactory::class.java, MainDispatcherFactory::class.java.classLoader).iterator()
            } catch (e: Throwable) {
                // A failure inside load is rethrown as ServiceConfigurationError, with the
                // original as its cause.
                throw ServiceConfigurationError(e.message, e)
            }
        }

        @JvmStatic
        fun mergeModeName(i: Int): String {
            // Codes 1 to 5 map to mode names. Any other code, including 0 and negatives, gives the
            // four-letter string "null", not a null reference.
            if (i == 1) {
                return "MERGE"
            }
            if (i == 2) {
                return "ADD"
            }
            if (i == 3) {
                return "SUBTRACT"
            }
            if (i == 4) {
                return "INTERSECT"
            }
            if (i == 5) {
                return "EXCLUDE_INTERSECTIONS"
            }
            return "null"
        }
    }

    /**
     * The interpolator is fetched from Transition on every call and is not cached in the instance.
     */
    override fun getInterpolation(v: Float): Float {
        // 0 is Transition's ease-in-out
        return Transition.getInterpolator(0, null).getInterpolation(v)
    }
}
