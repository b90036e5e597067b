/*
 * Shows the team management screen as one RecyclerView whose rows are built from team and user
 * info, first from the TeamSession cache in initViews and then from the view model's teamState
 * after onViewCreated calls loadTeam. buildItems both produces the rows and sets isOwner, which
 * fixes the adapter's manage rights, so it must run before an adapter is made. Row taps reach
 * TeamManagerActionsImpl, which opens dialogs and calls the view model. The memberState,
 * teamNameState and actionState collectors then patch rows, update caches and show toasts.
 * EventBus RefreshEvent and TeamNameUpdatedEvent trigger reloads and renames; the registration in
 * onCreate is undone in onDestroy.
 */
package com.evrelia.camera.team.mine

import app.event.LogoutEvent
import android.annotation.SuppressLint
import android.content.ContextWrapper
import android.os.Bundle
import android.view.View
import android.widget.Toast
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.evrelia.camera.R
import com.evrelia.camera.databinding.FragmentTeamManagerBinding
import com.evrelia.camera.network.entity.TeamInfo
import com.evrelia.camera.network.entity.UserInfo
import com.evrelia.camera.team.TeamIntroActivity
import com.evrelia.camera.team.pay.TeamPayActivity
import app.network2.LogoutException
import app.network2.RequestException
import app.network2.Resource
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import app.report3.ReportManager
import app.team.TeamSession
import settings.AppPreferences
import app.team.TeamCommonDialog
import com.evrelia.camera.databinding.LayoutTeamEditContentBinding
import android.text.InputFilter
import android.view.LayoutInflater
import app.team.action.TeamNameEditClickListener
import app.team.action.ListItem
import app.team.action.OptionListener
import app.team.action.RefreshEvent
import app.team.action.TeamNameUpdatedEvent
import app.team.action.TeamSummary
import app.team.action.TeamUserRecord

class TeamManagerFragment : Hilt_TeamManagerFragment() {

    /**
     * Inflated once on first use and kept for the fragment's life; getRootLayout, initViews and
     * every collector share this instance.
     */
    private val binding: FragmentTeamManagerBinding by lazy {
        FragmentTeamManagerBinding.inflate(layoutInflater)
    }
    private val viewModel: TeamManagerViewModel by viewModels()

    override fun getRootLayout(): ConstraintLayout {
        return binding.root
    }


    override fun initViews() {
        binding.run {
            memberList.layoutManager = LinearLayoutManager(memberList.context)
            // The row list falls back to empty when there is no context, no cached info, or either
            // half of the cached info is null.
            val items = context?.let { TeamSession.getCachedUserInfo() }?.let {
                val teamInfo = it.teamInfo
                val userInfo = it.userInfo

                if (userInfo != null && teamInfo != null) {
                    buildItems(userInfo, teamInfo)
                } else {
                    arrayListOf()
                }
            } ?: arrayListOf()
            // buildItems has already set isOwner above, so the adapter gets the role that matches
            // these rows.
            val adapter = TeamManagerAdapter(
                TeamManagerActionsImpl(memberList),
                isOwner,
                items
            )

            memberList.adapter = adapter
            // A successful buildItems always returns at least three rows, so here this is true
            // only for the empty fallback list.
            updateEmptyView(items.size <= 2)
            adapter.notifyDataSetChanged()

            titleText.setOnClickListener {
                TeamPayActivity.Launcher.start(requireContext(), true)
            }
        }
    }

    override fun handleArguments(arguments: Bundle) {
    }

    private var isOwner: Boolean = false


    fun buildItems(userInfo: UserInfo, teamInfo: TeamInfo):ArrayList<ListItem> {
        // Side effect: the owner flag is taken from the last built team, and later adapter swaps
        // compare against it.
        isOwner = teamInfo.isOwner == 1
        val lists = arrayListOf<ListItem>()
        // A single record is shared by every row, so a change made through one row's record is
        // seen by all. The count is members.size + 1 to include the owner: three members give 4,
        // and a null list gives 1.
        val record = TeamUserRecord(
            teamInfo.name?:"",
            teamInfo.maxMembers?:0,
            (teamInfo.members?.size ?: 0)+1,
            userInfo.teamVipExpireTime
        )
        val user = TeamSummary(
            userInfo.id?:0,
            userInfo.teamNickname?:"",
            teamInfo.isOwner == 1,
            userInfo.avatar?:"",
            false
        )
        // The row order is fixed: 0 is the current user with the team record, 1 is the name row
        // with no summary, 2 is the owner, then each non-null member. Other code reaches rows 0
        // and 2 by index.
        val userItem = ListItem(user, record)
        lists.add(userItem)
        val teamNameItem = ListItem(null, record)
        lists.add(teamNameItem)
        val owner = TeamSummary(
            teamInfo.owner?.id?:0,
            teamInfo.owner?.teamNickname?:"",
            true,
            teamInfo.owner?.avatar?:"",
            true
        )
        val ownerItem = ListItem(owner, record)
        lists.add(ownerItem)
        // Null entries in members get no row, although they were counted in the record above.
        teamInfo.members?.forEach {
            if (it != null) {
                lists.add(
                    ListItem(
                        TeamSummary(
                            it.id?:0,
                            it.teamNickname?:"",
                            false,
                            it.avatar?:"",
                            false
                        ), record
                    )
                )
            }
        }
        return lists
    }

    @SuppressLint("ResourceType")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Collectors start in onCreate on lifecycleScope, so they can receive results before
        // initViews has attached an adapter.
        viewModel.teamState.onEach { result ->
            if (result is Resource.Loading) {
                // Nothing to do while loading
            } else if (result is Resource.Success) {
                result.data?.let {
                    val teamInfo = it.teamInfo
                    val userInfo = it.userInfo
                    if (userInfo != null && teamInfo != null) {
                        val items = buildItems(userInfo, teamInfo)
                        // With no adapter attached, current is null, both branches below are
                        // skipped, and only the empty view is updated.
                        val current = binding.memberList.adapter as TeamManagerAdapter?
                        // The manage rights are fixed per adapter, so a role that changed (e.g. no
                        // cached info at the start) gets a new adapter.
                        if (current != null && current.canManage != isOwner) {
                            binding.memberList.adapter = TeamManagerAdapter(TeamManagerActionsImpl(binding.memberList), isOwner, items)
                        } else current?.run {
                            // The adapter's own list is refilled in place, so it keeps its
                            // identity and other code still holding it sees the new rows.
                            this.items.clear()
                            this.items.addAll(items)
                            notifyDataSetChanged()
                        }
                        updateEmptyView(items.size <= 2)
                    }
                }
            } else if (result is Resource.Failure) {
                // Failures other than a logout are ignored here. A logout opens the intro screen
                // and broadcasts LogoutEvent, but only while the fragment has a context.
                if (result.exception is LogoutException){
                    context?.let {
                        TeamIntroActivity.Launcher.start(it as ContextWrapper)
                        EventBus.getDefault().post(LogoutEvent())
                    }
                }
            }
        }.launchIn(lifecycleScope)

        // 监听更改用户名结果
        viewModel.memberState.onEach { result ->
            if (result is Resource.Loading) {
                // Nothing to do while loading
            } else if (result is Resource.Success) {
                // Row 0 is updated locally for instant feedback, and loadTeam then replaces it
                // with server data.
                result.data?.let { nickname ->
                    (binding.memberList.adapter as TeamManagerAdapter?)?.items?.get(0)?.summary?.name =
                        nickname
                    binding.memberList.adapter?.notifyItemChanged(0)
                    viewModel.loadTeam()
                    // This fragment is registered for RefreshEvent too, so the post also reaches
                    // updateTeamInfo here as well as other subscribers.
                    EventBus.getDefault().post(RefreshEvent().apply { refresh = true })
                } ?: apply {
                    Toast.makeText(context, R.string.failed_to_change_user_name, Toast.LENGTH_SHORT)
                        .show()
                }
            } else if (result is Resource.Failure) {
                if (result.exception is RequestException) {
                    // The exception message is parsed as a number; only 9203 selects the
                    // duplicate-name toast, and a null message falls through to the generic one.
                    val isRenameDuplicated = result.exception?.message?.toInt() == 9203
                    if (isRenameDuplicated) {
                        Toast.makeText(context, R.string.rename_is_duplicated, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(context, R.string.failed_to_change_user_name, Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(context, R.string.failed_to_change_user_name, Toast.LENGTH_SHORT)
                        .show()
                }

            }
        }.launchIn(lifecycleScope)

        // 监听更改团队名结果
        viewModel.teamNameState.onEach { result ->
            if (result is Resource.Loading) {
                // Nothing to do while loading
            } else if (result is Resource.Success) {
                // The new name is saved to TeamSession, row 1 is renamed through the adapter, and
                // the team is then reloaded.
                result.data?.let { teamName ->
                    // 保存到本地
                    TeamSession.updateTeamName(teamName)
                    (binding.memberList.adapter as TeamManagerAdapter?)?.renameTeam(teamName)
                    viewModel.loadTeam()
                    EventBus.getDefault().post(RefreshEvent().apply { refresh = true })
                } ?: apply {
                    Toast.makeText(context, R.string.failed_to_change_user_name, Toast.LENGTH_SHORT)
                        .show()
                }
            } else if (result is Resource.Failure) {
                if (result.exception is RequestException) {
                    // Same code check as the nickname flow: 9203 picks the duplicate message.
                    val isRenameDuplicated = result.exception?.message?.toInt() == 9203
                    if (isRenameDuplicated) {
                        Toast.makeText(context, R.string.rename_is_duplicated, Toast.LENGTH_SHORT)
                            .show()
                    } else {
                        Toast.makeText(context, R.string.failed_to_change_user_name, Toast.LENGTH_SHORT)
                            .show()
                    }
                } else {
                    Toast.makeText(context, R.string.failed_to_change_user_name, Toast.LENGTH_SHORT)
                        .show()
                }

            }
        }.launchIn(lifecycleScope)

        // 监听删除成员结果
        viewModel.actionState.onEach { result ->
            if (result is Resource.Loading) {
                // Nothing to do while loading
            } else if (result is Resource.Success) {
                // The success payload is the removed user's id, used to find the row and the
                // cached member.
                result.data?.let { userId ->
                    ReportManager.reportEvent(
                        "success",
                        "remove_team_member_success",
                        ""
                    )
                    (binding.memberList.adapter as TeamManagerAdapter?)?.run {
                        // Rows without a summary, such as the name row, never match an id.
                        val index = items.indexOfFirst { it.summary?.userId == userId }
                        if (index >= 0) {
                            items.removeAt(index)
                            notifyItemRemoved(index)
                        }
                        // Row 2 is the owner row. Its record is the shared one, so a count of 4
                        // drops to 3 for every row, and only row 2 is redrawn.
                        if (items.size > 2){
                            items[2].record?.run {
                                count--
                            }
                            notifyItemChanged(2)
                        }
                        updateEmptyView(items.size <= 2)
                    }
                    Toast.makeText(context, R.string.remove_team_member_success, Toast.LENGTH_SHORT).show()
                    // 更新user本地信息
                    AppPreferences.getInstance(requireContext()).let { helper ->
                        helper.getCachedUserInfo()?.let { userInfo ->
                            val member = userInfo.teamInfo?.members?.firstOrNull { it?.id == userId }
                            // The cached member list is copied, the matching entry is dropped, and
                            // the copy is written back so later cache reads agree with the list.
                            val members = userInfo.teamInfo?.members?.toMutableList()?.run {
                                remove(member)
                                this
                            }
                            userInfo.teamInfo?.members = members
                            helper.setUserInfo(userInfo)
                        }
                    }

                } ?: apply {
                    Toast.makeText(context, R.string.remove_team_member_failed, Toast.LENGTH_SHORT).show()

                }
            } else {
                Toast.makeText(context, R.string.remove_team_member_failed, Toast.LENGTH_SHORT).show()
            }
        }.launchIn(lifecycleScope)

        // Registered here and unregistered in onDestroy, so events are received even while the
        // view is gone.
        EventBus.getDefault().register(this)
    }

    /**
     * 统计埋点
     */
    override fun onResume() {
        super.onResume()
        // Sent on every resume, including returns from the pay screen or a dialog activity.
        ReportManager.dispatchEvent(
            "team_manager_page_show",
            null,
            3
        )
    }

    /**
     * Only events with refresh set trigger a reload. The success paths above post such events,
     * which also reach this handler.
     */
    @Subscribe
    fun updateTeamInfo(event: RefreshEvent){
        if (event.refresh){
            viewModel.loadTeam()
        }
    }

    /**
     * Bridges adapter callbacks to dialogs and view-model calls. rv supplies the context and the
     * position-1 view holder, and activity and viewModel come from the enclosing fragment.
     */
    private inner class TeamManagerActionsImpl(private val rv: RecyclerView) : OptionListener {

        override fun onRenewOrQuit(item: ListItem) {
            // An owner row means renew, which opens payment. Any other row asks for confirmation
            // before leaving the team.
            if (item.summary?.isOwner == true) {
                onRenewClicked()
            } else {
                TeamCommonDialog(rv.context).apply {
                    setMessage(rv.context.getString(R.string.quit_team_confirm))
                    setConfirmText(rv.context.getString(R.string.confirm))
                    setFooterText(null)
                    setConfirmListener {
                        dismiss()
                        onQuitTeam()
                    }
                    show()
                }
            }
        }

        override fun onBack() {
            activity?.finish()
        }

        override fun onAvatarClick() {
            val context = rv.context
            val edit = LayoutTeamEditContentBinding.inflate(LayoutInflater.from(context))
            // The field is prefilled with the cached nickname; it stays blank if no info is
            // cached.
            edit.editText.setText(TeamSession.getCachedUserInfo()?.userInfo?.teamNickname)
            TeamCommonDialog(context).apply {
                setCustomContent(edit.root)
                setMessage(context.getString(R.string.team_nickname_edit_title))
                setConfirmText(context.getString(R.string.confirm))
                setFooterText(null)
                setConfirmListener {
                    val name = edit.editText.text.toString()
                    // Empty input leaves the dialog open and sends nothing.
                    if (name.isNotEmpty()) {
                        onUserNameChanged(name)
                        dismiss()
                    }
                }
                show()
            }
        }

        override fun onRename() {
            val context = rv.context
            // Position 1 is the team-name row. If its holder is not laid out or is another type,
            // no dialog opens.
            val holder = rv.findViewHolderForAdapterPosition(1) as? TeamNameHolder ?: return
            TeamCommonDialog(context).apply {
                val binding = LayoutTeamEditContentBinding.inflate(LayoutInflater.from(context))
                // Team names are limited to 15 characters at input time.
                binding.editText.filters = arrayOf(InputFilter.LengthFilter(15))
                setCustomContent(binding.root)
                setFooterText(null)
                setConfirmText(context.getString(R.string.confirm))
                // Handling of the confirm button is left to TeamNameEditClickListener, which gets
                // the dialog and the name row holder.
                setConfirmListener(TeamNameEditClickListener(binding, context, holder, this))
                setMessage(context.getString(R.string.team_edit_title))
                show()
            }
        }

        override fun onRemoveMember(item: ListItem) {
            // Rows with no summary cannot be removed, so nothing opens.
            val member = item.summary ?: return
            TeamCommonDialog(rv.context).apply {
                setMessage(rv.context.getString(R.string.remove_team_member_confirm, member.name))
                setConfirmText(rv.context.getString(R.string.confirm))
                setFooterText(null)
                setConfirmListener {
                    dismiss()
                    onMemberConfirmed(member)
                }
                show()
            }
        }

        override fun onRemoveTeam() {
            // Removing the team uses the same request path as quitting.
            onQuitTeam()
        }

        override fun onMemberConfirmed(member: TeamSummary) {
            val userId = member.userId
            ReportManager.reportEvent(
                "click",
                "btn",
                "ck_remove_team_member"
            )
            viewModel.removeTeamMember(userId)
        }

        override fun onQuitTeam() {
            // 上报
            ReportManager.reportEvent(
                "click",
                "btn",
                "ck_quit_team"
            )
            // The result comes back through this callback rather than a flow. On success the host
            // activity closes, and any other result shows the failure toast.
            viewModel.quitTeam { result ->
                if (result is Resource.Success) {
                    ReportManager.reportEvent(
                        "success",
                        "quit_team_success",
                        ""
                    )
                    Toast.makeText(rv.context, R.string.quit_team_success, Toast.LENGTH_SHORT)
                        .show()
                    activity?.finish()
                } else {
                    Toast.makeText(rv.context, R.string.quit_team_failed, Toast.LENGTH_SHORT)
                        .show()
                }

            }
        }

        override fun onTeamNameChanged(teamName: String) {
            viewModel.updateTeamName(teamName)
        }

        override fun onUserNameChanged(name: String) {
            viewModel.updateUserNickname(name)
        }

        override fun onRefresh() {
            viewModel.refreshTeam()
        }

        override fun onRenewClicked() {
            ReportManager.reportEvent(
                "click",
                "btn",
                "ck_renew_now"
            )
            TeamPayActivity.Launcher.start(rv.context, true)
        }

    }

    private fun updateEmptyView(show : Boolean){
        // The content layout is shown only when the caller passes true, which happens when the row
        // list is empty or short.
        binding.contentLayout.isVisible = show
    }

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in onCreate, so each create and destroy cycle balances.
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Runs on each view creation; the teamState collector then replaces the cached rows with
        // fresh data.
        viewModel.loadTeam()
    }
    //更新团队名称
    @Subscribe
    fun updateTeamNameHolder(event: TeamNameUpdatedEvent){
        // Events with a null name are ignored, and the rename is skipped when no adapter is
        // attached yet.
        event.name?.let { teamName ->
            (binding.memberList.adapter as TeamManagerAdapter?)?.renameTeam(teamName)
        }
    }
}
