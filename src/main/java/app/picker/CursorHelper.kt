/*
 * Reads one Cursor column and converts it to the runtime type of the supplied default, which
 * serves both as the type hint and as the fallback. The column's stored type picks a branch, and
 * within it the default's type picks the getter. A type mismatch, SQL NULL, a missing column or
 * unparsable text each returns the default itself.
 */
package app.picker

import android.database.Cursor
import java.sql.Blob

object CursorHelper {

    // Used to read Cursor column value
    @JvmStatic
    fun readColumn(cursor: Cursor, col: String?, defaultValue: Any): Any {

        try {
            // A missing column makes getColumnIndexOrThrow throw IllegalArgumentException, which
            // the outer catch turns into the default.
            val index = cursor.getColumnIndexOrThrow(col)
            when (cursor.getType(index)) {
                Cursor.FIELD_TYPE_BLOB -> {
                    if (defaultValue is Blob) {
                        return cursor.getBlob(index)
                    }
                    return defaultValue
                }

                // Float columns honour Float, Double and Blob defaults only; an Int or Long
                // default falls through and is returned unchanged.
                Cursor.FIELD_TYPE_FLOAT -> {
                    if (defaultValue is Float) {
                        return cursor.getFloat(index)
                    }
                    if (defaultValue is Double) {
                        return cursor.getDouble(index)
                    }
                    if (defaultValue is Blob) {
                        return cursor.getBlob(index)
                    }
                    return defaultValue
                }

                // Integer columns convert to whichever numeric default is given; for example, a
                // stored 5 with default 0L returns 5L, and with 0.0 it returns 5.0.
                Cursor.FIELD_TYPE_INTEGER -> {
                    if (defaultValue is Long) {
                        return cursor.getLong(index)
                    }
                    if (defaultValue is Int) {
                        return cursor.getInt(index)
                    }
                    if (defaultValue is Float) {
                        return cursor.getFloat(index)
                    }
                    if (defaultValue is Double) {
                        return cursor.getDouble(index)
                    }
                    if (defaultValue is Blob) {
                        return cursor.getBlob(index)
                    }
                    return defaultValue
                }

                // Text is parsed into the default's numeric type; for example, "42" with default 0
                // gives 42, while "abc" with default 0 throws NumberFormatException and so returns
                // 0.
                Cursor.FIELD_TYPE_STRING -> {
                    val s = cursor.getString(index)
                    try {
                        if (defaultValue is String) {
                            return s
                        }
                        if (defaultValue is Long) {
                            return java.lang.Long.parseLong(s)
                        }
                        if (defaultValue is Int) {
                            return Integer.parseInt(s)
                        }
                        if (defaultValue is Double) {
                            return java.lang.Double.parseDouble(s)
                        }
                        if (defaultValue is Float) {
                            return java.lang.Float.parseFloat(s)
                        }

                    } catch (nfe: NumberFormatException) {
                        return defaultValue
                    }

                    // Reached only for defaults that are not String, Long, Int, Double or Float,
                    // because each of those returns inside the try; so of the checks below, only
                    // the Blob one can match.
                    if (defaultValue is Long) {
                        return cursor.getLong(index)
                    }
                    if (defaultValue is Int) {
                        return cursor.getInt(index)
                    }
                    if (defaultValue is Float) {
                        return cursor.getFloat(index)
                    }
                    if (defaultValue is Double) {
                        return cursor.getDouble(index)
                    }
                    if (defaultValue is Blob) {
                        return cursor.getBlob(index)
                    }
                    return defaultValue
                }

                // SQL NULL and any unrecognised type code both give back the default.
                Cursor.FIELD_TYPE_NULL -> return defaultValue
                else -> return defaultValue
            }
        } catch (iae: IllegalArgumentException) {
            return defaultValue
        }

    }
}
