package common

import android.net.ConnectivityManager

/** 缓存的 ConnectivityManager（首次使用时获取） */
object ConnectivityHolder {
    var manager: ConnectivityManager? = null
}
