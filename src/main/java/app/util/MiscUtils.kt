/*
 * Small static helpers for reading JSON integers and building strings.
 */
package app.util

import app.report2.TrackEventSender
import org.json.JSONObject

object MiscUtils {
    @JvmStatic
    fun requireValid(scope: TrackEventSender, deniedList: List<Any?>) {
    }


	@JvmStatic
	fun getIntOrDefault(default: String, jsonObject: JSONObject, key: String): Int {
		// default is parsed before the lookup, so a non-numeric default throws even when the key
		// exists.
		return jsonObject.optInt(key, default.toInt())
	}

	@JvmStatic
	fun concatParts(prefix: String, num1: Int, separator: String, num2: Int): String {
		// For example, ("v", 2, ".", 5) gives "v2.5".
		val strBuilder = StringBuilder(prefix).append(num1).append(separator).append(num2)
		return strBuilder.toString()
	}
}
