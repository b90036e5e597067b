package dialog

import ui.AppDialog

/** The picker module's name for the app's dialog base. */
typealias BaseDialog = AppDialog
