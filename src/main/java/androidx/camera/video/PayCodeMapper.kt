/*
 * Holds an Interpolator that hands each input to Transition's interpolator 3, along with static
 * helpers that share no state. The helpers build strings, create a null-checked iterator, and
 * convert codes in three steps. toPayCode turns a raw result code into a pay code from 1 to 8,
 * toOldCode turns a pay code back into a raw code, and describePayCode gives the fixed message for
 * a pay code.
 */
package androidx.camera.video

import androidx.constraintlayout.core.state.Interpolator
import androidx.constraintlayout.core.state.Transition
import kotlin.jvm.internal.Intrinsics

/**
 * Each interpolation input is passed unchanged to Transition's linear interpolator.
 */
class PayCodeMapper : Interpolator {

    /**
     * Transition.getInterpolator is called again on every invocation, because the result is not
     * kept in a field.
     */
    override fun getInterpolation(v: Float): Float {
        // 3 is Transition's linear
        return Transition.getInterpolator(3, null).getInterpolation(v)
    }

    companion object {

        /**
         * The builder passed in is changed, so its content stays after the call; for example, a
         * builder holding "x" with 5 and 'a' returns "x5a" and still holds "x5a".
         */
        @JvmStatic
        fun appendAndBuild(builder: StringBuilder, value: Int, suffix: Char): String {
            builder.append(value)
            builder.append(suffix)
            return builder.toString()
        }

        @JvmStatic
        fun newBuilder(text: String?): StringBuilder {
            // A null text appends the four characters "null", as StringBuilder.append does.
            return StringBuilder().append(text)
        }

        // Checks both arguments against null under the given parameter names before iterating.
        @JvmStatic
        fun checkedIterator(
            iterable: Iterable<*>?,
            iterableName: String,
            function: Function1<*, *>?,
            functionName: String
        ): Iterator<*> {
            Intrinsics.checkNotNullParameter(iterable, iterableName)
            Intrinsics.checkNotNullParameter(function, functionName)
            // The !! cannot fail, because checkNotNullParameter has already thrown on a null
            // iterable; function is only checked and never called.
            return iterable!!.iterator()
        }

        // Maps a raw result code to the internal pay code; unknown codes map to 2.
        @JvmStatic
        fun Int.toPayCode(): Int {
            return when (this) {
                9000 -> 1
                6001 -> 3
                4001 -> 6
                6002 -> 4
                8000 -> 8
                5000 -> 7
                else -> 2
            }
        }

        /**
         * Reverses toPayCode, except that 2 gives 4000 and 5 gives 6007, which toPayCode maps to
         * 2; for example, 6007 becomes 2 and then 4000. Any value outside 1–8 throws
         * NullPointerException.
         */
        @JvmStatic
        fun Int.toOldCode(): Int {
            return when (this) {
                1 -> 9000
                2 -> 4000
                3 -> 6001
                4 -> 6002
                5 -> 6007
                6 -> 4001
                7 -> 5000
                8 -> 8000
                else -> throw NullPointerException()
            }
        }

        /**
         * Any value outside 1–8 throws NullPointerException, but every result of toPayCode falls
         * within that range.
         */
        @JvmStatic
        fun Int.describePayCode(): String {
            return when (this) {
                1 -> "处理成功"
                2 -> "系统繁忙，请稍后再试"
                3 -> "用户取消"
                4 -> "网络连接异常"
                5 -> "支付未完成"
                6 -> "参数错误"
                7 -> "重复请求"
                8 -> "支付结果确认中"
                else -> throw NullPointerException()
            }
        }
    }
}
