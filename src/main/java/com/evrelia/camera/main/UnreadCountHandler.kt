package com.evrelia.camera.main

import android.util.Log
import androidx.core.view.isVisible

class UnreadCountHandler(
    private val activity: MainActivity
) : (Int) -> Unit {
    override fun invoke(count: Int) {
        Log.d("home_fragment", "get unread msg: $count")
        // Only a positive count shows the flag. Zero or a negative count hides it.
        activity.binding.unreadFlag.isVisible = count > 0
    }
}
