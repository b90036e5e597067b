/*
 * Shows one notice's title, time and text. When the intent carries the whole notice, it is shown
 * at once. Otherwise only the id is known, so the view model loads its first page and the notice
 * with that id is shown when the result arrives. gotoMsgDetail builds the intent for both paths.
 */
package com.ixrivia.pay.push

import android.content.Context
import android.content.Intent
import android.os.Parcelable
import android.view.View
import android.widget.TextView
import androidx.activity.viewModels
import com.ixrivia.pay.R
import com.product.base.BaseTranslateStatusBarActivity
import com.product.base.ui.AppToolBar
import team.pay.model.Notice

/** 消息详情；从推送打开时只有消息 id，则在第一页消息里查找 */
class MessageDetailActivity : BaseTranslateStatusBarActivity() {

    private val viewModel: MessageViewModel by viewModels()

    override fun createContentView(): View = layoutInflater.inflate(R.layout.fragment_msg_detail, null)

    override fun initViews() {
        findViewById<AppToolBar>(R.id.toolbar)?.run {
            setTitle(R.string.mzsyxj_pay_msg_detail_title)
            showBackButton()
        }
        val notice = intent.getParcelableExtra<Notice>(EXTRA_NOTICE)
        if (notice != null) {
            show(notice)
        } else {
            // A missing id becomes an empty string; if no notice on the loaded page matches it,
            // show is never called.
            val id = intent.getStringExtra(EXTRA_ID) ?: ""
            viewModel.messagesLiveData.observe(this) { result ->
                result.data?.firstOrNull { it.id == id }?.let { show(it) }
            }
            // false asks for the first page, as MessageListActivity's initial load does; true is
            // used there only for the next page.
            viewModel.loadMessages(false)
        }
    }

    private fun show(notice: Notice) {
        findViewById<TextView>(R.id.ai_msg_title)?.text = notice.title
        findViewById<TextView>(R.id.ai_msg_time)?.text = notice.noticeTime
        findViewById<TextView>(R.id.ai_msg_content)?.text = notice.msg
    }

    companion object {
        private const val EXTRA_ID = "extra_msg_id"
        private const val EXTRA_NOTICE = "extra_notice"

        /**
         * notice may be null, as when only a push id is known; the cast selects the Parcelable
         * overload of putExtra, so a null notice is stored as null.
         */
        fun gotoMsgDetail(context: Context, id: String, notice: Notice?) {
            val intent = Intent(context, MessageDetailActivity::class.java)
                .putExtra(EXTRA_ID, id)
                .putExtra(EXTRA_NOTICE, notice as Parcelable?)
            // Started from the application context when a push notification is clicked.
            if (context !is android.app.Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }
    }
}
