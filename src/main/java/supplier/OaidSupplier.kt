/*
 * Implementations get a context with each lookup instead of holding one.
 */
package supplier

import android.content.Context

/**
 * A vendor's OAID supplier (e.g. a system content provider); null when the device has none.
 */
interface OaidSupplier {
    fun getOaid(context: Context): String?
}
