/*
 * Sends OkHttp logging messages to Logcat under the tag from LogConfig, and only while
 * AppLog.enabled is true. BODY-level messages that start with "{" or "[" are re-indented as JSON
 * with four spaces and logged line by line; all other levels are logged as a single entry.
 */
package app.http

import android.util.Log
import logging.LogConfig
import okhttp3.logging.HttpLoggingInterceptor.Level
import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

internal class LogcatLogger(private val logConfig: LogConfig) : Logging.LogSink {
    override fun log(level: Level, message: String) {
        when (level) {
            Level.BODY -> {
                var msg = message
                if (AppLog.enabled.value) {
                    try {
                        if (msg.startsWith("{")) {
                            val jsonObject = JSONObject(msg)
                            msg = jsonObject.toString(4)
                        } else if (msg.startsWith("[")) {
                            val jsonArray = JSONArray(msg)
                            msg = jsonArray.toString(4)
                        }
                    } catch (e: JSONException) {
                    }
                    // Trailing empty lines are dropped, and enabled is checked again for each
                    // line, so switching logging off partway through a body stops the remaining
                    // lines.
                    val lines: List<String> = msg.split(AppLog.LINE_SEPARATOR.toRegex())
                    lines.dropLastWhile { it.isEmpty() }.toTypedArray().forEach {
                        if (AppLog.enabled.value) {
                            Log.i(logConfig.tag, it)
                        }
                    }
                }
            }

            else -> {
                if (AppLog.enabled.value) {
                    Log.i(logConfig.tag, message)
                }
            }
        }

    }
}
