/*
 * Lists the user's notices page by page and shows the unread count in the title. The first page
 * and the unread count are requested when the views are set up, and scrolling to the bottom
 * requests the next page. One messagesLiveData observer handles both kinds of result and tells
 * them apart by loadingMore. The adapter's click callback reloads the unread count.
 */
package com.ixrivia.pay.push

import android.view.View
import androidx.activity.viewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.pay.VipPayHelper
import com.ixrivia.pay.R
import com.ixrivia.pay.databinding.FragmentMsgListBinding
import com.product.base.BaseTranslateStatusBarActivity

/** 消息中心：分页加载消息（每页 10 条），标题显示未读数 */
class MessageListActivity : BaseTranslateStatusBarActivity() {

    val viewModel: MessageViewModel by viewModels()

    lateinit var binding: FragmentMsgListBinding

    val adapter = MessageAdapter { viewModel.loadUnreadCount() }

    /**
     * Set when a next-page request is sent and cleared by the next result, so at most one page
     * request is in flight and that result is appended rather than replacing the list.
     */
    private var loadingMore = false

    override fun createContentView(): View {
        binding = FragmentMsgListBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initViews() {
        binding.toolbar.setTitle(R.string.mzsyxj_pay_msg_title)
        binding.toolbar.showBackButton()
        binding.messageList.layoutManager = LinearLayoutManager(this)
        binding.messageList.adapter = adapter
        binding.messageList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                // At the bottom, the next page is requested once until it answers.
                if (dy > 0 && !loadingMore && !recyclerView.canScrollVertically(1)) {
                    loadingMore = true
                    viewModel.loadMessages(true)
                }
            }
        })
        viewModel.messagesLiveData.observe(this) { result ->
            val firstPage = !loadingMore
            // loadingMore is read before it is cleared. A result that arrives while it is false is
            // a first page and replaces the list; one that arrives while it is true was a scroll
            // request and is appended.
            loadingMore = false
            val notices = result.data
            // A failed result or one without data keeps the current list; loadingMore is already
            // cleared, so scrolling down again retries.
            if (result.isSuccess && notices != null) {
                if (firstPage) adapter.notices.clear()
                adapter.notices.addAll(notices)
                adapter.notifyDataSetChanged()
            }
            // The empty text follows the adapter's list, not the last result, so a failed next
            // page never shows it over existing items.
            findViewById<View>(R.id.ai_empty_txt)?.visibility = if (adapter.notices.isEmpty()) View.VISIBLE else View.GONE
        }
        viewModel.unreadCountLiveData.observe(this) { result ->
            val count = result.data
            // A failed answer, a missing count or a count of zero or less all fall back to the
            // plain title.
            if (result.isSuccess && count != null && count > 0) {
                binding.toolbar.setTitle(getString(R.string.mzsyxj_pay_msg_title_unread, count))
            } else {
                binding.toolbar.setTitle(R.string.mzsyxj_pay_msg_title)
            }
        }
        viewModel.loadMessages(false)
        viewModel.loadUnreadCount()
        // Renewal reminders arrive as notifications: ask for the permission when it is off.
        VipPayHelper.showNotificationPrompt(this, false)
    }
}
