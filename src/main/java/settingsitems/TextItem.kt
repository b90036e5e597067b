package settingsitems

/** A text row that runs [action] when tapped. */
class TextItem(title: String, val action: () -> Unit, showDivider: Boolean = true) :
    SettingItemType(ViewType.TEXT, title, showDivider)
