package oaid

import android.content.Context

/**
 * A source of the device's OAID (open anonymous device identifier); null when it has none.
 */
interface OaidProvider {
    fun getOaid(context: Context): String?
}
