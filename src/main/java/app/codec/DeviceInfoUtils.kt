/*
 * Collects unrelated helpers. getCloudUuid tries two system properties, then a reflective platform
 * call, and otherwise builds a time-and-random fallback with SystemUtils.intToBytes and
 * HexEncoder. The top-level functions convert a staggered grid manager into GridInfo, check
 * external storage (SystemUtils.readSystemConfig also uses this check), create a random cipher IV,
 * and use reflection to find fields, methods and activity translucency. LoginTokenListener logs
 * pre-login results and also acts as a Gson object constructor.
 */
package app.codec

import android.app.Activity
import android.content.pm.ActivityInfo
import android.content.res.TypedArray
import android.graphics.Canvas
import android.graphics.drawable.Drawable
import android.os.Environment
import android.text.TextUtils
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import app.login2.LogUtil
import com.google.gson.internal.ObjectConstructor
import com.mobile.auth.gatewayauth.PreLoginResultListener
import java.io.PrintWriter
import java.io.StringWriter
import java.lang.reflect.Field
import java.lang.reflect.Method
import java.security.SecureRandom
import java.util.LinkedHashSet
import java.util.Random
import javax.crypto.Cipher
import text.HexEncoder
import text.StringChecks
import layout.GridInfo
import app.grid.Orientation

public object DeviceInfoUtils {

    @JvmField
    var cachedThread: Thread? = null
    @JvmField
    var publicKey =
        "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDENksAVqDoz5SMCZq0bsZwE+I3NjrANyTTwUVSf1+ec1PfPB4tiocEpYJFCYju9MIbawR8ivECbUWjpffZq5QllJg+19CB7V5rYGcEnb/M7CS3lFF2sNcRFJUtXUUAqyR3/l7PmpxTwObZ4DLG258dhE2vFlVGXjnuLs+FI2hg4QIDAQAB"
    @JvmField
    var initialized: Boolean = false


    @JvmStatic
    public fun getCloudUuid(): String? {
        // value starts null, so the lookups below always run.
        var value: String? = null
        if (StringChecks.isEmpty(value)) {
            value = SystemPropertyReader.read("ro.aliyun.clouduuid")
            if (TextUtils.isEmpty(value)) {
                value = SystemPropertyReader.read("ro.sys.aliyun.clouduuid")
            }
            if (TextUtils.isEmpty(value)) {
                // The value is reset to empty before the reflective call, so a swallowed lookup
                // failure still leaves it empty and sends control to the fallback.
                value = ""
                try {
                    val clazz = Class.forName("com.yunos.baseservice.clouduuid.CloudUUID")
                    val method = clazz.getMethod("getCloudUUID")
                    // The method is static, so the receiver is null. A null return also leads to
                    // the fallback.
                    value = method.invoke(null) as String?
                } catch (ignored: Exception) {
                }
            }
        }
        // This packs four big-endian ints into 16 bytes: epoch seconds, the low 32 bits of
        // nanoTime, and two random ints. The result differs on every call, so it is not stable
        // between calls.
        if (StringChecks.isEmpty(value)) {
            val currentTimeMillis = System.currentTimeMillis() / 1000L
            val nanoTime = System.nanoTime()
            val randomInt1 = Random().nextInt()
            val randomInt2 = Random().nextInt()
            val currentTimeArray = SystemUtils.intToBytes(currentTimeMillis.toInt())
            val nanoTimeArray = SystemUtils.intToBytes(nanoTime.toInt())
            val randomInt1Array = SystemUtils.intToBytes(randomInt1)
            val randomInt2Array = SystemUtils.intToBytes(randomInt2)
            val input = ByteArray(16)
            System.arraycopy(currentTimeArray, 0, input, 0, 4)
            System.arraycopy(nanoTimeArray, 0, input, 4, 4)
            System.arraycopy(randomInt1Array, 0, input, 8, 4)
            System.arraycopy(randomInt2Array, 0, input, 12, 4)
            value = HexEncoder.encode(input)
        }
        return value
    }
}

/**
 * Any orientation other than VERTICAL maps to HORIZONTAL. The direction comes from
 * CipherUtils.resolveDirection, which receives the manager, its orientation and reverseLayout.
 */
fun StaggeredGridLayoutManager.toGridInfo(): GridInfo {
    val spanCount = this.spanCount
    val isVertical = this.orientation == RecyclerView.VERTICAL

    val direction = CipherUtils.resolveDirection(
        this,
        this.orientation,
        this.reverseLayout
    )
    return GridInfo(
        spanCount = spanCount,
        orientation = if (isVertical) Orientation.VERTICAL else Orientation.HORIZONTAL,
        direction = direction
    )
}

/**
 * A null tag prints as "null", but a null message becomes empty, so ("A", null) formats as
 * "[A][]".
 */
fun logFormat(tag: String?, message: String?): Unit {
    String.format("[%s][%s]", tag, message ?: "")
}

/**
 * Any Throwable raised while printing the trace is swallowed.
 */
fun Throwable.printStackTraceToString() {
    try {
        val writer = StringWriter()
        this.printStackTrace(PrintWriter(writer))
        writer.toString()
    } catch (ignore: Throwable) {
    }
}
/**
 * Returns true only for a non-empty state that is mounted or mounted read-only, with a non-null
 * directory. Read-only media counts as available, so writes can still fail.
 */
fun isExternalStorageAvailable(): Boolean {
    val externalStorageState = Environment.getExternalStorageState()
    return if (externalStorageState != null && externalStorageState.length > 0) {
        if (Environment.MEDIA_MOUNTED == externalStorageState || Environment.MEDIA_MOUNTED_READ_ONLY == externalStorageState) {
            Environment.getExternalStorageDirectory() != null
        } else false
    } else false
}

/**
 * Returns cipher.blockSize bytes from SecureRandom, for example 16 for AES. A cipher that is not a
 * block cipher reports 0 and yields an empty array.
 */
fun generateIv(cipher: Cipher, input: String?): ByteArray {
    val random = SecureRandom()
    val blockSize = cipher.blockSize

    val result = ByteArray(blockSize)
    random.nextBytes(result)

    return result
}

fun Boolean.checkTrue() {
    if (!this) {
        throw IllegalArgumentException()
    }
}

fun Drawable.drawWithBounds(
    canvas: Canvas,
    left: Int,
    top: Int,
    right: Int,
    bottom: Int
) {
    // Bounds are set before draw because draw renders into the current bounds. They stay on the
    // drawable after the call.
    setBounds(left, top, right, bottom)
    draw(canvas)
}

/**
 * Walks from the runtime class up through each superclass and returns the first field with that
 * exact name, so a subclass field hides a parent field of the same name. Interfaces are not
 * searched, and a null result means no class in the chain declares the field.
 */
public fun findField(instance: Any, filedName: String): Field? {
    var containingClass: Class<*>? = instance.javaClass

    while (containingClass != null) {
        try {
            val field = containingClass.getDeclaredField(filedName);
            if (!field.isAccessible) {
                field.isAccessible = true
            }
            return field
        } catch (e: NoSuchFieldException) {
            containingClass = containingClass.superclass
        }
    }
    return null

}

/**
 * Uses the same upward walk as findField, but needs both the name and the exact declared parameter
 * types to match.
 */
public fun findMethod(
    instance: Any,
    methodName: String,
    vararg paramsClassType: Class<*>
): Method? {
    var containingClass: Class<*>? = instance.javaClass
    while (containingClass != null) {
        try {
            val method = containingClass.getDeclaredMethod(methodName, *paramsClassType)
            if (!method.isAccessible) {
                method.isAccessible = true
            }
            return method
        } catch (e: NoSuchMethodException) {
            containingClass = containingClass.superclass
        }
    }
    return null
}

/**
 * Resolves the internal Window styleable attributes against the activity's theme and passes the
 * resulting TypedArray to the static ActivityInfo.isTranslucentOrFloating. Any failure prints the
 * stack trace and returns false.
 */
public fun isTranslucentActivity(activity: Activity): Boolean {
    var isTranslucentOrFloating = false
    try {
        val styleClass = Class.forName("com.android.internal.R\$styleable")
        val windowStyleField = styleClass.getField("Window")
        val array = windowStyleField[null] as IntArray
        val obtainStyledAttributes = activity.obtainStyledAttributes(array)

        val method = ActivityInfo::class.java
            .getMethod(
                "isTranslucentOrFloating",
                TypedArray::class.java
            )
        method.isAccessible = true
        isTranslucentOrFloating = method.invoke(null, obtainStyledAttributes) as Boolean
        method.isAccessible = false
    } catch (throwable: Exception) {
        throwable.printStackTrace()
    }
    return isTranslucentOrFloating
}

/**
 * The pre-login callbacks only log: the vendor on success and desc on failure. construct returns a
 * fresh LinkedHashSet on each call, which keeps insertion order and drops duplicates.
 */
public object LoginTokenListener : PreLoginResultListener, ObjectConstructor<Any> {
    override fun onTokenSuccess(vendor: String) {
        LogUtil.log("PhoneLoginHelper", "预取号成功: $vendor")
    }

    override fun onTokenFailed(vendor: String, desc: String) {
        LogUtil.log("PhoneLoginHelper", "预取号失败(不影响之后正确取号)：, $desc")
    }

    override fun construct(): Any {
        return LinkedHashSet<Any>()
    }
}
