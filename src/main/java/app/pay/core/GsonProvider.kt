/*
 * Shares one Gson, built on first use, through two equivalent static accessors.
 */
package app.pay.core

import com.google.gson.Gson

/** 支付模块共用的 Gson 实例 */
object GsonProvider {
    private val instance: Gson by lazy { Gson() }

    @JvmStatic
    fun gson(): Gson = instance

    @JvmStatic
    fun getGson(): Gson = instance
}
