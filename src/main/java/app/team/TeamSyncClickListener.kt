package app.team

import android.view.View
import settings.AppPreferences
import com.evrelia.camera.team.TeamSetting
import kotlin.jvm.internal.Ref

/**
 * 处理团队设置中照片同步开关的点击切换逻辑。
 *
 * 翻转开关状态，更新界面上的开关，并保存新的状态。
 *
 * @param syncFlag 照片同步开关的状态
 * @param setting 团队设置页面
 */
class TeamSyncClickListener(
    private val syncFlag: Ref.BooleanRef,
    private val setting: TeamSetting
) : View.OnClickListener {

    /**
     * syncFlag is shared by reference, so the flip is seen by everything else holding the same
     * BooleanRef.
     */
    override fun onClick(v: View) {
        syncFlag.element = !syncFlag.element
        setting.binding.rbSyncLocation.setChecked(syncFlag.element)

        val cacheManager = AppPreferences.getInstance(setting)

        if (cacheManager != null) {
            // When AppPreferences.getInstance returns null, nothing is stored, although the switch and
            // the flag have already changed.
            cacheManager.putBoolean(cacheManager.teamSyncKey, syncFlag.element)
        }
    }
}
