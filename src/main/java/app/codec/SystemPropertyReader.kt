/*
 * Looks up SystemProperties.get(String) reflectively on each call; any failure, such as a missing
 * class or method, yields null.
 */
package app.codec

/**
 * Reads an Android system property (android.os.SystemProperties, a hidden class, by reflection).
 */
object SystemPropertyReader {
    @JvmStatic
    fun read(key: String): String? = try {
        Class.forName("android.os.SystemProperties").getMethod("get", String::class.java).invoke(null, key) as String?
    } catch (e: Exception) {
        null
    }
}
