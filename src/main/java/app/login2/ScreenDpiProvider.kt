package app.login2

import android.content.res.Resources

/**
 * 屏幕dpi提供者
 */
val ScreenDpiProvider: () -> String = {
    Resources.getSystem().displayMetrics.densityDpi.toString()
}
