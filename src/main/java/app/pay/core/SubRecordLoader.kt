/*
 * Fetches the user's subscription records with a GET whose callback parses an ApiResponse holding
 * a SubscribeRecord list. It then refills the activity's orders, attaches a new RecordAdapter and
 * toggles the empty view. SubRecordLoader wraps this as a suspend function type that takes a
 * CoroutineScope but ignores it.
 */
package app.pay.core

import androidx.recyclerview.widget.RecyclerView
import android.view.View
import com.google.gson.reflect.TypeToken
import com.tools.pay.ApiResponse
import com.tools.pay.ListResponseCallback
import com.tools.pay.R
import com.tools.pay.net.Request
import com.tools.pay.ui.SubRecordActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.suspendCancellableCoroutine
import team.pay.model.SubscribeRecord

/**
 * 加载并显示订阅记录到 [SubRecordActivity]。
 * 通过 [Request] 请求服务器后，将结果更新到 activity 的 RecyclerView。
 *
 * @receiver 要更新的 [SubRecordActivity] 实例
 */
internal suspend fun SubRecordActivity.loadSubRecords() {
    val url = "${Request.baseUrl()}/api/v1/user/subscribe/record"

    val subscriptions = suspendCancellableCoroutine<List<SubscribeRecord>?> { continuation ->
        val request = okhttp3.Request.Builder()
            .url(url)
            .get()
            .build()
        Request.client().newCall(request).enqueue(ListResponseCallback(continuation, object : TypeToken<ApiResponse<List<SubscribeRecord>>>() {}.type))
    }
    // A null result is treated as no records, so the empty view becomes visible.
    val records = subscriptions ?: emptyList()
    // Clearing and then adding replaces the list contents, and a fresh adapter is attached on
    // every load.
    orders.clear()
    orders.addAll(records)
    // The !! throws if either view is missing from the activity's layout.
    findViewById<RecyclerView>(R.id.recycler_view)!!.adapter = RecordAdapter()
    findViewById<View>(R.id.empty)!!.visibility = if (orders.isEmpty())  View.VISIBLE else View.GONE
}

/** 在页面协程中加载订阅记录 */
internal class SubRecordLoader(private val activity: SubRecordActivity) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = activity.loadSubRecords()
}
