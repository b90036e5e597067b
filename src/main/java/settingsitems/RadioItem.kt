package settingsitems

/** A row with a switch; [onCheckedChange] gets the new state. */
class RadioItem(title: String, val onCheckedChange: (Boolean) -> Unit, showDivider: Boolean = true) :
    SettingItemType(ViewType.RADIO, title, showDivider)
