package medialoader

import android.database.Cursor
import android.os.Bundle
import androidx.loader.content.Loader
import app.picker.PickerInfo

/**
 * A media query: configured from the loader arguments, built into the Loader that LoaderManager
 * runs, and turning the resulting cursor into picker entries.
 */
interface MediaLoader {
    fun configure(bundle: Bundle?)
    fun build(): Loader<Cursor>
    fun loadMedia(cursor: Cursor?): ArrayList<PickerInfo>?
}
