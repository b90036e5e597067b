/*
 * Groups stateless screen, resource and string helpers around one stateful part, the
 * keyboard-height routines. getKeyboardHeight measures how far the visible window frame sits above
 * the decor view's bottom and keeps a baseline in lastKeyboardHeight. addKeyboardListener seeds a
 * KeyboardLayoutListener with that reading, registers it on the content view's tree observer and
 * stores it under tag -8, which removeKeyboardListener reads to unregister it. The hash, AES and
 * MD5 helpers turn strings into encoded forms.
 */
package app.ui.util

import android.app.Activity
import android.content.Context
import android.graphics.Rect
import android.os.Build
import android.util.Base64
import android.util.DisplayMetrics
import android.util.Log
import android.util.TypedValue
import android.view.Display
import android.view.ViewTreeObserver
import android.view.Window
import android.view.WindowManager
import android.widget.FrameLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import app.login2.KeyboardHeightListener
import app.login2.KeyboardLayoutListener
import com.callaren.phonelogin.PhoneLoginHelper
import v4.LayoutCallbacks.LayoutCallback
import java.security.MessageDigest
import java.security.NoSuchAlgorithmException
import javax.crypto.Cipher
import javax.crypto.spec.SecretKeySpec
import kotlin.math.abs

object DeviceUtils {


    /**
     * Adding 0.5 before truncating rounds positive values to the nearest pixel: at density 2.625,
     * 10 dp is 26.25 px, which becomes 26.75 and returns 26.
     */
    @JvmStatic
    fun dpToPx(dp: Float): Int {
        return (TypedValue.applyDimension(
            TypedValue.COMPLEX_UNIT_DIP, dp, PhoneLoginHelper.application
                .getResources().getDisplayMetrics()
        ) + 0.5f).toInt()
    }

    /**
     * 获取屏幕高度
     *
     * @param activity [Activity]
     * @return 屏幕高度
     */
    @JvmStatic
    fun getScreenHeight(activity: Activity): Int {
        // From API 30 (R) on, the activity's own display is used, and before that the window
        // manager's default display; the result is 0 when no window manager is found and -1 when
        // no display is available.
        val display: Display?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = activity.getDisplay()
        } else {
            @Suppress("DEPRECATION") val wm =
                activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                    ?: return 0
            @Suppress("DEPRECATION") display = wm.getDefaultDisplay()
        }
        if (display == null) {
            return -1
        }
        val metrics: DisplayMetrics = DisplayMetrics()
        display.getMetrics(metrics)
        return metrics.heightPixels
    }


    @JvmStatic
    fun getString2(resId: Int): String {
        return PhoneLoginHelper.application.getString(resId)
    }



    @JvmField
    var layoutCallback: LayoutCallback? = null


    /**
     * Baseline gap in pixels that getKeyboardHeight records whenever it judges the keyboard
     * hidden; later readings subtract it.
     */
    @JvmField
    var lastKeyboardHeight = 0

    /**
     * 获取View的可见高度和底部View视图的高度差
     *
     * @param window the window
     */
    @JvmStatic
    fun getKeyboardHeight(window: Window?): Int {
        if (window == null) return 0

        val decorView = window.decorView
        val rect = Rect()
        decorView.getWindowVisibleDisplayFrame(rect)
        Log.d(
            "ZooKeyboardUtils",
            "getDecorViewInvisibleHeight: ${decorView.bottom - rect.bottom}"
        )
        // The gap is compared with nav-bar plus status-bar height. With decor bottom 2400, visible
        // bottom 2280, nav bar 120 and status bar 80, diff 120 ≤ 200, so 120 becomes the baseline
        // and 0 is returned; when the keyboard raises the visible bottom to 1400, diff 1000
        // exceeds 200 and 1000 − 120 = 880 is returned.
        val diff = abs(decorView.bottom - rect.bottom)
        // 获取底部导航栏高度
        var bottomDiff = 0
        val windowInsets = ViewCompat.getRootWindowInsets(decorView)
        if (windowInsets != null) {
            val insets = windowInsets.getInsetsIgnoringVisibility(WindowInsetsCompat.Type.navigationBars())
            bottomDiff = abs(insets.bottom - insets.top)
        }
        // 差值不超过导航栏与状态栏高度之和时视为键盘未弹出，记录为基准值
        var statusBarHeight = 0
        val context = decorView.context
        val statusBarHeightResourceId = context.resources.getIdentifier(
            "status_bar_height",
            "dimen", "android"
        )
        // A zero id means the platform dimen was not found, so the status bar adds nothing to the
        // threshold.
        if (statusBarHeightResourceId > 0)
            statusBarHeight = context.resources.getDimensionPixelSize(statusBarHeightResourceId)
        if (diff <= bottomDiff + statusBarHeight) {
            lastKeyboardHeight = diff
            return 0
        }
        val keyboardHeight = diff - lastKeyboardHeight

        return keyboardHeight
    }


    @JvmStatic
    fun removeKeyboardListener(window: Window?) {
        if (window == null) return

        // Clears FLAG_LAYOUT_NO_LIMITS as addKeyboardListener does, then looks for the listener
        // that method stored under tag -8; nothing is removed if no listener is stored there. The
        // !! throws if the window has no content view.
        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }

        val contentView = window.findViewById<FrameLayout>(android.R.id.content)!!
        val internalHeightListener: Any? = contentView.getTag(-8)
        if (internalHeightListener is ViewTreeObserver.OnGlobalLayoutListener) {
            contentView.viewTreeObserver.removeOnGlobalLayoutListener(internalHeightListener as ViewTreeObserver.OnGlobalLayoutListener)
        }

    }

    /**
     * 添加键盘高度监听
     *
     * @param window   the window
     * @param listener [KeyboardHeightListener]
     */
    @JvmStatic
    fun addKeyboardListener(
        window: Window?,
        listener: KeyboardHeightListener?
    ) {
        if (window == null) return
        if (window.attributes.flags and WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS != 0) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_LAYOUT_NO_LIMITS)
        }
        val contentView = window.findViewById<FrameLayout>(android.R.id.content)!!
        // Single-element array seeded with the current reading and handed to
        // KeyboardLayoutListener. This call also refreshes lastKeyboardHeight when the keyboard is
        // judged hidden, so adding the listener while the keyboard is closed resets the baseline.
        val previousKeyboardHeight = intArrayOf(
            getKeyboardHeight(window)
        )
        val onGlobalLayoutListener = KeyboardLayoutListener(
            window, previousKeyboardHeight, listener
        )
        contentView.viewTreeObserver.addOnGlobalLayoutListener(onGlobalLayoutListener)
        // Stored so removeKeyboardListener can unregister this exact instance; the tag holds only
        // the most recently added one.
        contentView.setTag(-8, onGlobalLayoutListener)
    }


    /**
     * 获取屏幕宽度
     *
     * @param activity [Activity]
     * @return 屏幕宽度
     */
    @JvmStatic
    fun getScreenWidth(activity: Activity): Int {
        // Uses the same display lookup and 0/-1 fallbacks as getScreenHeight, but returns the
        // width.
        val display: Display?
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            display = activity.getDisplay()
        } else {
            @Suppress("DEPRECATION") val wm =
                activity.getSystemService(Context.WINDOW_SERVICE) as WindowManager?
                    ?: return 0
            @Suppress("DEPRECATION") display = wm.getDefaultDisplay()
        }
        if (display == null) {
            return -1
        }
        val metrics: DisplayMetrics = DisplayMetrics()
        display.getMetrics(metrics)
        return metrics.widthPixels
    }

    /**
     * Polynomial hash starting from seed, with Int overflow wrapping: hash("ab", 0) = 31 × 97 + 98
     * = 3105, so a zero seed gives the same value as String.hashCode.
     */
    @JvmStatic
    fun hash(str: String, seed: Int): Int = str.fold(seed) { h, c -> 31 * h + c.code }

    // AES加密
    @JvmStatic
    fun encryptPhoneNumber(phoneNum: String): String? {
        // Encrypts the UTF-8 bytes with AES in ECB mode with PKCS5 padding, then Base64-encodes
        // them without line breaks; any failure is printed and yields null.
        try {
            val cipher = Cipher.getInstance("AES/ECB/PKCS5Padding")
            val aesKey = SecretKeySpec("YOUR_AES_KEY_16B".toByteArray(), "AES")
            cipher.init(Cipher.ENCRYPT_MODE, aesKey)
            val encryptedBytes = cipher.doFinal(phoneNum.toByteArray(charset("UTF-8")))
            return Base64.encodeToString(encryptedBytes, Base64.NO_WRAP)
        } catch (e: Exception) {
            println("Error encode: $e")
            return null
        }
    }

    // MD5加密
    @JvmStatic
    fun md5(str: String): String {
        var md5Str = ""
        try {
            val digest = MessageDigest.getInstance("MD5")
            val input = digest.digest(str.toByteArray(charset("utf-8")))

            // 每个字节转为两位16进制，不足两位前面补0
            val buff = StringBuffer()
            for (b in input) {
                // The 0xFF mask undoes sign extension, so byte −1 gives "ff" rather than
                // "ffffffff"; byte 10 gives "a", which is padded to "0a", so a successful result
                // is always 32 characters.
                var hex = Integer.toHexString(b.toInt() and 0xFF)
                if (hex.length < 2)
                    hex = "0$hex"

                buff.append(hex)
            }

            md5Str = buff.toString()

            // 转成大写
            md5Str = md5Str.uppercase()
        } catch (e: NoSuchAlgorithmException) {
            e.printStackTrace()
            // If MD5 is unavailable, the input comes back unchanged instead of a digest.
            return str
        }

        return md5Str
    }

    // 语言显示名称、语言代码、地区代码
    @JvmField
    val languages: Array<Array<String>> = arrayOf(
        arrayOf("Azərbaycan", "az", ""),
        arrayOf("Bahasa Indonesia", "in", ""),
        arrayOf("Bahasa Melayu", "ms", ""),
        arrayOf("čeština", "cs", ""),
        arrayOf("Deutsch", "de", ""),
        arrayOf("English", "en", ""),
        arrayOf("Español", "es", ""),
        arrayOf("Filipino", "fil", ""),
        arrayOf("Français", "fr", ""),
        arrayOf("Italiano", "it", ""),
        arrayOf("Magyar", "hu", ""),
        arrayOf("Nederlands", "nl", ""),
        arrayOf("Polski", "pl", ""),
        arrayOf("Português", "pt", ""),
        arrayOf("Română", "ro", ""),
        arrayOf("Tiếng Việt", "vi", ""),
        arrayOf("Türkçe", "tr", ""),
        arrayOf("Ελληνικά", "el", ""),
        arrayOf("\u0440\u0443\u0301\u0441\u0441\u043a\u0438\u0439", "ru", ""),
        arrayOf("українська", "uk", ""),
        arrayOf("فارسی", "fa", ""),
        arrayOf("हिन्दी", "hi", ""),
        arrayOf("ภาษาไทย", "th", ""),
        arrayOf("বাংলা", "bn", ""),
        arrayOf("العربية", "ar", ""),
        arrayOf("한국어", "ko", ""),
        arrayOf("日本語", "ja", ""),
        arrayOf("简体中文", "zh", "cn"),
        arrayOf("繁體中文", "zh", "tw")

    )


}
