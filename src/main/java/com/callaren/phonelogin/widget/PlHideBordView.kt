/*
 * Hides the soft keyboard when a touch starts outside every EditText that is a direct child of the
 * view with id llInputArea. onFinishInflate looks up that group once; dispatchTouchEvent moves the
 * touch point into window coordinates and tests it against each field's window bounds through
 * isNotIncludeEditText, then calls hideSoftInput, which acts only while the keyboard has positive
 * height and some view has focus. The event is passed on to the superclass in every case, so
 * children still receive it.
 */
package com.callaren.phonelogin.widget

import android.app.Activity
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.EditText
import android.widget.FrameLayout
import app.ui.util.DeviceUtils
import app.login2.LogUtil
import com.callaren.phonelogin.R

class PlHideBordView : FrameLayout {
    private val tag = "PlHideBordView"
    /**
     * Stays null if the inflated layout has no llInputArea, and then touches never hide the
     * keyboard.
     */
    private var inputArea: ViewGroup? = null

    @JvmOverloads
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs)

    override fun onFinishInflate() {
        super.onFinishInflate()
        // 使用 id 来查找需要点击的 ViewGroup
        inputArea = findViewById(R.id.llInputArea)
    }

    /**
     * 按下时若点击位置不在任何输入框内，则收起软键盘
     */
    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        //最好让调用方传递一个上下文
        LogUtil.logInfo(tag, "context is activity?:${context is Activity}")
        LogUtil.logInfo(tag, "mChild : $inputArea")
        // The Activity check is needed because hiding uses the activity's window and focused view.
        if(context is Activity && inputArea != null){
            //事件的开始（手指接触到屏幕的瞬间,不包含移动）
            if(ev != null && ev.action == MotionEvent.ACTION_DOWN){
                //默认点击到区域不在输入框的区域需要收起输入框
                var isHideBoard = true
                // The touch point in window coordinates, to compare with the fields' window
                // locations.
                val origin = IntArray(2)
                // ev.x and ev.y are relative to this view, so adding its window origin gives
                // window coordinates; a view at (0, 100) touched at (50, 20) gives (50, 120).
                getLocationInWindow(origin)
                // Only direct children are checked, so an EditText nested in another group inside
                // llInputArea counts as outside.
                for(i in 0 until inputArea!!.childCount){
                    val child = inputArea!!.getChildAt(i)
                    if(child is EditText){
                        //点击区域在输入框之内，不收起键盘
                        if(!isNotIncludeEditText(child,ev.x + origin[0],ev.y + origin[1])){
                            // One field containing the touch is enough to keep the keyboard open.
                            isHideBoard = false
                        }
                    }
                }
                LogUtil.logInfo(tag, "isHideBoard:$isHideBoard")
                if(isHideBoard){
                    hideSoftInput(context as Activity)
                }
            }
        }
        return super.dispatchTouchEvent(ev)
    }

    /**
     * 当前点击区域不在输入框内
     */
    private fun isNotIncludeEditText(editText:EditText,eventX:Float,eventY:Float):Boolean{
        var array = IntArray(2)
        // eventX and eventY are window coordinates, like the field's location.
        editText.getLocationInWindow(array)
        val left = array[0].toFloat()
        val top = array[1].toFloat()
        //EditText 真正在手机上的坐标
        LogUtil.logDebug(tag,"location:$array")
        val bottom = top + editText.height
        val right = left + editText.width
        //点击区域在EditText之内
        if(eventX > left && eventX < right && eventY>top && eventY < bottom){
            return false
        }
        return true
    }

    /**
     * 软键盘弹出时收起软键盘
     */
    private fun hideSoftInput(activity: Activity?) {
        // A positive keyboard height is the check that the keyboard is showing; otherwise nothing
        // is done.
        if (activity != null && DeviceUtils.getKeyboardHeight(activity.window) > 0) {
            val inputMethodManager = activity.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager?
            val currentFocus = activity.currentFocus
            if (currentFocus != null && inputMethodManager != null) {
                // HIDE_NOT_ALWAYS leaves the keyboard up if it was shown with a forced request.
                inputMethodManager.hideSoftInputFromWindow(currentFocus.windowToken, InputMethodManager.HIDE_NOT_ALWAYS)
            }
        }
    }
}
