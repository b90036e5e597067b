/*
 * Handles gateway auth token results by logging both outcomes, and on one specific result code
 * starts TokenSuccessTask in a new IO coroutine scope. It also supplies an OAID by calling a
 * reflected method held in IdentifierManager's static fields. The companion adds two marker
 * constants, a cubic ease-in-out curve and a RecyclerView position check.
 */
package app.identity

import android.content.Context
import android.util.Log
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.login2.LogUtil
import app.login2.TokenSuccessTask
import com.mobile.auth.gatewayauth.model.TokenRet
import coroutine.internal.ResumeMarker
import identifier.IdentifierManager
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import oaid.OaidProvider

class AuthHelper : OaidProvider, com.mobile.auth.gatewayauth.TokenResultListener {
  override fun onTokenFailed(result: String) {
    LogUtil.e("PhoneLoginHelper", "初始化时检查环境失败 checkEnvAvailable false：$result")
  }

  /**
   * Null if the provider class, instance or method is missing, or if the reflected call throws; a
   * non-String result fails the cast inside the try and also yields null.
   */
  override fun getOaid(context: Context): String? =
    if (IdentifierManager.providerClass == null || IdentifierManager.providerInstance == null) {
      null
    } else {
      IdentifierManager.providerInstance?.let { instance ->
        IdentifierManager.idMethod?.let { method ->
          try {
            method.invoke(instance, context)?.let { it as String }
          } catch (e: Exception) {
            Log.e("IdentifierManager", "invoke exception!", e)
            null
          }
        }
      }
    }

  companion object {
    @JvmField
    val REMOVED_TASK: ResumeMarker = ResumeMarker("REMOVED_TASK")
    @JvmField
    val CLOSED_EMPTY: ResumeMarker = ResumeMarker("CLOSED_EMPTY")

    @JvmStatic
    fun easeInOutCubic(time: Float, changeValue: Float, duration: Float): Float {
      var t = time
      t /= duration / 2.0f
      val halfChange = changeValue / 2.0f
      return if (t < 1.0f) {
        halfChange * t * t * t
      } else {
        t -= 2.0f
        halfChange * (t * t * t + 2.0f)
      }
    }

    @JvmStatic
    fun RecyclerView.getValidChildPosition(view: View, itemCount: Int): Int? {
      return this.getChildAdapterPosition(view).let {
        if (it == RecyclerView.NO_POSITION || it >= itemCount) null else it
      }
    }
  }

  override fun onTokenSuccess(result: String) {
    try {
      LogUtil.d("初始化时检查环境成功 checkEnvAvailable true：$result")
      // The constant is on the left, so a null code is simply no match; a JSON parse failure is
      // caught below.
      if ("600024" == TokenRet.fromJson(result).code) {
        CoroutineScope(Dispatchers.IO).launch(block = TokenSuccessTask(null))
      }
    } catch (exception: Exception) {
      exception.printStackTrace()
    }
  }
}
