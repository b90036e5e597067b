package com.ixrivia.pay.push

import android.util.Log
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.tools.pay.PayPush
import app.pay.PaymentConstants
import event.PushEvent
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import team.pay.model.Notice
import result.PayResult

class MessageViewModel : ViewModel() {

    private var requestCount = 1

    private val pageSize = 10

    val messagesLiveData: MutableLiveData<PayResult<List<Notice>>> by lazy {
        MutableLiveData<PayResult<List<Notice>>>()
    }

    val loadStateLiveData: MutableLiveData<Unit> by lazy {
        MutableLiveData<Unit>()
    }

    val resultLiveData: MutableLiveData<Unit> by lazy {
        MutableLiveData<Unit>()
    }

    val unreadCountLiveData: MutableLiveData<PayResult<Int>> by lazy {
        MutableLiveData<PayResult<Int>>()
    }

    /**
     * When reset is true the page number advances before fetching. When false the current page is
     * fetched again. Each page asks for pageSize (10) notices.
     */
    fun loadMessages(reset: Boolean) {
        if (reset) {
            requestCount++
        }
        viewModelScope.launch {
            try {
                val notices = PayPush.fetchNoticeList(requestCount, pageSize)
                if (notices.isNotEmpty()) {
                    messagesLiveData.postValue(PayResult(notices))
                    if (notices.any { !it.isRead() }) {
                        val pushEvent = PushEvent()
                        pushEvent.unread = true
                        EventBus.getDefault().post(pushEvent)
                    }
                } else {
                    // Nothing on a next page, step back to the previous one
                    if (reset) requestCount--
                    messagesLiveData.postValue(PayResult(emptyList()))
                }
            } catch (e: Exception) {
                // A failed next page lowers the page number by one. If reset moved it from 1 to 2,
                // a failure returns it to 1.
                if (reset) requestCount--
                messagesLiveData.postValue(PayResult(code = -1, error = e))
            }
        }
    }

    fun loadUnreadCount() {
        viewModelScope.launch {
            try {
                val count = PayPush.fetchUnreadCount()
                if (PaymentConstants.LOG_ENABLED) {
                    Log.e("message", "get unread count : $count")
                }
                // A negative count is posted as an error result with msgCode -1, not as a count.
                if (count >= 0) {
                    unreadCountLiveData.postValue(PayResult(count))
                } else {
                    unreadCountLiveData.postValue(PayResult(code = -1, msgCode = -1))
                }
            } catch (e: Exception) {
                unreadCountLiveData.postValue(PayResult(code = -1, error = e))
            }
        }
    }
}
