package picker

import android.database.Cursor
import app.picker.CursorHelper

/**
 * Reads [column] as the type of [defaultValue], or gives [defaultValue] (see CursorHelper.readColumn).
 */
fun Cursor.readColumn(column: String, defaultValue: Any): Any =
    CursorHelper.readColumn(this, column, defaultValue)
