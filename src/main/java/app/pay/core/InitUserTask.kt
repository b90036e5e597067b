/*
 * Runs user setup: on first open it logs out on the IO dispatcher and clears the flag, then it
 * always fetches user info.
 */
package app.pay.core

import com.tools.pay.net.Request
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import util.ToastUtil

/**
 * 初始化用户任务：首次打开应用时先登出账户，然后获取用户信息。
 *
 * 登出在 IO 调度器上执行，之后切换到主线程调度器。
 * 依赖 [SettingsPreferences.firstOpen] 标志位判断是否首次打开。
 */
suspend fun initUserTask() {
    if (SettingsPreferences.firstOpen) {
        ToastUtil.show("is first open, ensure logout")
        withContext(Dispatchers.IO) {
            Request.logout()
        }
        // Set only after logout returns, so if logout throws, the flag stays set and the next run
        // tries again.
        SettingsPreferences.firstOpen = false
    }

    ToastUtil.show("init user")
    AccountRepository.fetchUserInfo()
    withContext(Dispatchers.Main) {
    }
}
