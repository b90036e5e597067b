/*
 * Lazily picks one key-value store for each config subclass and sends every read and write through
 * it. The preferences getter initializes MMKV when its root directory is empty. If MMKV still has
 * no directory, for example after an UnsatisfiedLinkError, it falls back to the platform
 * SharedPreferences file named by the subclass. Otherwise it uses the default MMKV instance,
 * importing that old file's data first. The result is cached, so later calls reuse the same store.
 */
package app.config

import android.content.Context
import android.content.SharedPreferences
import android.text.TextUtils
import com.tencent.mmkv.MMKV

abstract class BaseConfig {

    protected abstract val context: Context

    private var sharedPreferences: SharedPreferences? = null

    val preferences: SharedPreferences
        get() {
            if (sharedPreferences == null) {
                var rootDir = MMKV.getRootDir()
                if (TextUtils.isEmpty(rootDir)) {
                    try {
                        rootDir = MMKV.initialize(context)
                    } catch (e: UnsatisfiedLinkError) {
                        // MMKV 不可用时回退到 SharedPreferences
                    }
                }
                sharedPreferences = if (TextUtils.isEmpty(rootDir)) {
                    context.getSharedPreferences(name, Context.MODE_PRIVATE)
                } else {
                    val mmkv = MMKV.defaultMMKV()
                    // The migration flag is stored in the shared default MMKV under the subclass
                    // name, so each name's old file is imported only once; all subclasses use this
                    // one instance.
                    if (!mmkv.getBoolean(name, false)) {
                        // 老数据需要进行转移
                        val oldSp = context.getSharedPreferences(name, Context.MODE_PRIVATE)
                        mmkv.importFromSharedPreferences(oldSp)
                        mmkv.putBoolean(name, true)
                    }
                    mmkv
                }
            }
            return sharedPreferences!!
        }

    protected abstract val name: String

    fun getString(key: String): String? {
        return preferences.getString(key, null)
    }

    fun putBoolean(key: String, value: Boolean) {
        preferences.edit().putBoolean(key, value).apply()
    }

    fun putString(key: String, value: String?) {
        preferences.edit().putString(key, value)?.apply()
    }
}
