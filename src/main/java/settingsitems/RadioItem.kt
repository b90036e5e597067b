package settingsitems

/** A row with a switch shown as [checked]; [onCheckedChange] gets the new state. */
class RadioItem(title: String, val onCheckedChange: (Boolean) -> Unit, showDivider: Boolean = true, val checked: Boolean = false) :
    SettingItemType(ViewType.RADIO, title, showDivider)
