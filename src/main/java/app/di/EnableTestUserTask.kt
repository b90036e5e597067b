/*
 * Switches pay requests to test-user mode, reloads and caches the pay config, then shows a toast
 * confirming it. Because run suspends, the toast appears only after the config fetch returns.
 */
package app.di

import android.widget.Toast
import com.evrelia.camera.AboutActivity
import com.tools.pay.net.Request
import app.pay.VipPayHelper

internal class EnableTestUserTask(
    private val activity: AboutActivity
) {

    suspend fun run() {
        Request.setTestUser("13579", "02468")
        VipPayHelper.fetchAndCacheConfig()
        Toast.makeText(activity, "已开启测试用户模式", Toast.LENGTH_SHORT).show()
    }
}
