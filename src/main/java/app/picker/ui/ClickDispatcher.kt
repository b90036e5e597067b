/*
 * Serves two click actions from one listener, chosen by kind: 0 forwards a picker item click, and
 * any other value toggles the team sync flag. The two arguments are cast to the types that kind
 * expects, so a mismatched pair throws ClassCastException on click.
 */
package app.picker.ui

import android.view.View
import app.picker.PickerInfo
import com.evrelia.camera.picker.MediaPickerActivity
import com.evrelia.camera.team.TeamSetting
import kotlin.jvm.internal.Ref
import settings.AppPreferences

class ClickDispatcher(
    val kind: Int,
    val firstArg: Any,
    val secondArg: Any) : View.OnClickListener {
  override fun onClick(v: View) {
    when (kind) {
      0 -> {
        val holder = firstArg as MediaPickerActivity.MediaPickerVH
        val adapter = secondArg as MediaPickerActivity.MediaPickerAdapter
        val position = holder.adapterPosition
        val adapterList = adapter.dataList
        // A holder that is not bound gives -1, and this check skips it, as it does a position past
        // the list.
        if (position >= 0 && position < adapterList.size) {
          val item = adapterList.get(position)
          item as PickerInfo
          adapter.onItemClick?.invoke(position, item)
        }
      }
      else -> {
        val flagRef = firstArg as Ref.BooleanRef
        val activity = secondArg as TeamSetting
        // The shared flag is flipped, shown on the switch and saved under teamSyncKey. Nothing is
        // saved without a helper.
        flagRef.element = flagRef.element.not()
        activity.binding.rbSyncLocation.isChecked = flagRef.element
        val helper = AppPreferences.getInstance(activity)
        helper?.putBoolean(helper.teamSyncKey, flagRef.element)
      }
    }
  }
}
