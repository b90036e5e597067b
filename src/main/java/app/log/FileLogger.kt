/*
 * Appends tagged lines to a single log file whose directory, name and tag live in shared companion
 * fields, and also acts as a do-nothing login callback and as an object constructor that yields
 * new maps. configure must run first: logMessage and logThrowable wrap one string in a list and
 * pass it to appendToFile, which writes nothing while the file name or tag is empty. The companion
 * methods are all @Synchronized.
 */
package app.log

import android.text.TextUtils
import com.google.gson.internal.ObjectConstructor
import java.io.File
import java.io.FileWriter
import java.io.PrintWriter
import java.io.StringWriter
import java.io.Writer
import login.LoginCallback

/**
 * 文件日志帮助类
 *
 */
class FileLogger : ObjectConstructor<Any>, LoginCallback {

    /**
     * All LoginCallback methods have empty bodies, so login events are accepted and ignored.
     */
    override fun onLoginStart(type: String) {

    }

    override fun onLoginSuccess(type: String) {

    }

    override fun onLoginFailed(code: String, reason: String, msg: String) {

    }

    override fun onAliResult(aliCode: String, aliMsg: String) {

    }

    override fun onCancel() {

    }
    override fun onDismiss() {

    }

    /**
     * Each call returns a new, empty LinkedHashMap, which keeps its entries in insertion order.
     */
    override fun construct(): Any {
        return LinkedHashMap<Any, Any>()
    }

    companion object {
        @JvmField
        var logDir: String= ""
        @JvmField
        var logFileName: String= ""
        @JvmField
        var logTag: String= ""

        /**
         * 保存文件日志信息
         * @param log  输出日志
         */
        @JvmStatic
        @Synchronized
        fun logMessage(log: String) {
            val logInfo = ArrayList<String>()
            logInfo.add(log)
            appendToFile(logInfo)
        }

        /**
         * 配置日志文件的目录和文件名
         *
         * @param currentLogDir  日志文件所在目录
         * @param currentLogName 日志名称
         * @param tag            日志标签
         */
        @JvmStatic
        @Synchronized
        fun configure(currentLogDir: String, currentLogName: String, tag: String) {
            logDir = currentLogDir
            logFileName = currentLogName
            logTag = tag
        }


        /**
         * 保存文件日志信息
         * @param t  异常信息
         */
        @JvmStatic
        @Synchronized
        fun logThrowable(t: Throwable?) {
            val logInfo = ArrayList<String>()
            // A null throwable still produces a line, holding the tag followed by ", " and an
            // empty message.
            var exception = ""
            if (t != null) {
                val sw = StringWriter()
                val pw = PrintWriter(sw)
                t.printStackTrace(pw)
                exception = sw.toString()
            }
            logInfo.add(exception)
            appendToFile(logInfo)
        }

        /**
         * 打印文件日志到本地
         * @param logInfo 输出日志信息
         */
        @JvmStatic
        @Synchronized
        fun appendToFile(logInfo: ArrayList<String>) {
            // Returns before touching the disk when the file name or the tag is empty.
            if (TextUtils.isEmpty(logFileName) || TextUtils.isEmpty(logTag)) {
                return
            }
            // Line format is the tag, then ", message" for each entry, then a newline; for
            // example, tag X with the single message m gives "X, m\n".
            val sb = StringBuffer()
            sb.append(logTag)
            for (message in logInfo) {
                sb.append(", $message")
            }
            sb.append("\n")

            // Any Exception raised while creating or writing the file is caught and ignored, so a
            // failed write just drops the line.
            try {
                val directory = File(logDir)
                if (!directory.exists()) {
                    // mkdirs also creates missing parent directories; its result is not checked,
                    // so a failure only shows up later as an exception that is caught below.
                    directory.mkdirs()
                }
                val file = File(logDir, logFileName)
                if (!file.exists()) {
                    file.createNewFile()
                }
                //当前文件最多50K，否则清空以前内容
                val fileWriter: Writer = if (file.length() + sb.length <= 51200L) {
                    FileWriter(file, true)
                } else {
                    FileWriter(file)
                }
                // use closes the writer even when write or flush throws.
                fileWriter.use {
                    it.write(sb.toString())
                    it.flush()
                }
            } catch (e: Exception) {

            }
        }

    }
}
