/*
 * lazy computes the check on first read and keeps it for the process. The type is nullable, but
 * the value is never null.
 */
package app.network2

import android.os.Build
import android.os.Environment

/**
 * Whether media files can be read by their file path: below Android 10, or with legacy external
 * storage still granted. Worked out once.
 */
object ScopedStorageCache {
    val isLegacyStorage: Boolean? by lazy {
        Build.VERSION.SDK_INT < Build.VERSION_CODES.Q || Environment.isExternalStorageLegacy()
    }
}
