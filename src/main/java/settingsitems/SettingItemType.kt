/*
 * Holds what every settings row shares; each of the two row subclasses fixes one kind.
 */
package settingsitems

/** A row of the settings list; the ordinal of [viewType] is the adapter's view type (text first). */
abstract class SettingItemType(val viewType: ViewType, val title: String, val showDivider: Boolean) {
    enum class ViewType { TEXT, RADIO }
}
