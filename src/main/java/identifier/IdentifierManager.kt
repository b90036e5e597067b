package identifier

import android.content.Context
import java.lang.reflect.Method

/**
 * The system's id provider on devices that ship one (com.android.id.impl.IdProviderImpl with
 * getOAID(Context)); all null elsewhere.
 */
object IdentifierManager {
    @JvmField
    val providerClass: Class<*>? = try {
        Class.forName("com.android.id.impl.IdProviderImpl")
    } catch (e: Exception) {
        null
    }

    @JvmField
    val providerInstance: Any? = try {
        providerClass?.getDeclaredConstructor()?.newInstance()
    } catch (e: Exception) {
        null
    }

    @JvmField
    val idMethod: Method? = try {
        providerClass?.getMethod("getOAID", Context::class.java)
    } catch (e: Exception) {
        null
    }
}
