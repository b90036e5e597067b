/*
 * Shows a two-page team screen: a ViewPager2 holding a photo record page and a team management
 * page, linked to a TabLayout whose custom tab views are restyled as the selection changes. The
 * title shows the team name cached in TeamSession, and a RefreshEvent handler rereads it. When
 * opened with the is_pay extra, the activity loads share info through InviteViewModel and opens an
 * InviteDialog once that succeeds. Renames entered in that dialog go back to the view model. Their
 * results, collected from onCreate, update the cached name and post EventBus events on success, or
 * show a toast on failure.
 */
package com.evrelia.camera.team.mine

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.util.TypedValue
import android.view.LayoutInflater
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope
import androidx.viewpager2.adapter.FragmentStateAdapter
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ActivityMyTeamBinding
import com.evrelia.camera.databinding.ItemMyTeamTabBinding
import app.main.callbacks.ActionClickDispatcher
import app.main.callbacks.ClickDispatcher
import com.evrelia.camera.team.invite.InviteViewModel
import team.dialog.InviteDialog
import com.product.base.BaseFragment
import com.product.base.BaseTranslateStatusBarActivity
import app.network2.RequestException
import app.network2.Resource
import app.network2.StatusBarUtils
import dagger.hilt.android.AndroidEntryPoint
import app.team.action.RefreshEvent
import app.team.action.TeamNameUpdatedEvent
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import app.report3.ReportManager
import app.team.TeamSession

@AndroidEntryPoint
class MyTeamActivity : Hilt_MyTeamActivity() {

    /**
     * Stores isPay under "is_pay", the same key the isPay property reads back, so the two strings
     * must stay equal.
     */
    object Launcher {
        fun start(context: BaseTranslateStatusBarActivity, isPay: Boolean) {
            val intent = Intent(context, MyTeamActivity::class.java)
            intent.putExtra("is_pay", isPay)
            context.startActivity(intent)
        }
    }

    /**
     * binding is lazy, so the layout is inflated on first access, here or in initViews, whichever
     * runs first.
     */
    override fun createContentView(): ConstraintLayout = binding.root

    /**
     * Lazy because getString needs the activity's resources. Titles are indexed by pager position,
     * so their order must match the fragments array: record first, team second.
     */
    private val tabTitles by lazy {
        arrayOf(getString(R.string.mzsyxj_app_take_record_title), getString(R.string.mzsyxj_app_team_title))
    }

    /**
     * Both fragments are created once with the activity, and the adapter hands back these same
     * instances.
     */
    private val fragments = arrayOf<BaseFragment>(PhotoRecordFragment(), TeamManagerFragment())

    private val binding: ActivityMyTeamBinding by lazy {
        ActivityMyTeamBinding.inflate(layoutInflater)
    }

    /**
     * Defaults to false when the extra is missing, which skips the invite flow in initViews.
     */
    private val isPay: Boolean by lazy { intent.getBooleanExtra("is_pay", false) }

    private val inviteViewModel by viewModels<InviteViewModel>()

    override fun initViews() {
        binding.closeButton.setOnClickListener {
            finish()
        }
        // Settings (photo sync) and the invite page.
        binding.rightButton.setOnClickListener(ClickDispatcher(this, 2))
        binding.inviteButton.setOnClickListener(ActionClickDispatcher(this, 3))
        binding.backButton.setOnClickListener {
            finish()
        }
        binding.statusBar.layoutParams.height = StatusBarUtils.getStatusBarHeight(this)
        // With only two pages, a limit of 2 keeps both pages alive once they are created.
        binding.viewPager.offscreenPageLimit = 2
        binding.viewPager.adapter = object : FragmentStateAdapter(this) {
            override fun getItemCount(): Int {
                return fragments.size
            }

            override fun createFragment(position: Int): Fragment {
                return fragments[position]
            }
        }

        // If no name is cached, the title keeps whatever text the layout gives it.
        val userTeamName = TeamSession.getCachedUserInfo()?.teamInfo?.name
        userTeamName?.let { binding.titleText.text = it }
        binding.tabLayout.apply {
            // A null ripple colour removes the touch ripple from the tabs.
            setTabRippleColor(null)
            addOnTabSelectedListener(TabStyleListener())
            TabLayoutMediator(
                this,
                binding.viewPager
            ) { tab, position ->
                val view = ItemMyTeamTabBinding.inflate(LayoutInflater.from(this@MyTeamActivity))
                view.tabText.text = tabTitles[position]
                tab.setCustomView(view.root)
            }.attach()
        }

        binding.backButton.setOnClickListener { finish() }
        if (isPay) {
            // The collector is attached before loadShareInfo is called. Only Success opens the
            // dialog, and any missing name, code, nickname or link becomes an empty string.
            inviteViewModel.shareInfo.onEach {
                if (it is Resource.Success) {
                    val info = TeamSession.getCachedUserInfo()
                    InviteDialog(
                        this,
                        info?.teamInfo?.name ?: "",
                        it.data.code ?: "",
                        info?.userInfo?.nickname ?: "",
                        it.data.link ?: ""
                    ) { name -> inviteViewModel.updateTeamName(name) }.show()
                }
            }.launchIn(lifecycleScope)
            inviteViewModel.loadShareInfo()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected in lifecycleScope, so it stops when the activity is destroyed. Every rename
        // from InviteDialog ends up here.
        inviteViewModel.nameResult.onEach { result ->
            if (result is Resource.Success) {
                // A null name is stored as an empty string, and the same value is sent in
                // TeamNameUpdatedEvent.
                TeamSession.updateTeamName(result.data ?: "")
                // Subscribers such as updateTeamTitle below reread the name from TeamSession,
                // which was updated on the previous line.
                EventBus.getDefault().post(RefreshEvent().apply { refresh = true })
                EventBus.getDefault().post(TeamNameUpdatedEvent().apply { name = result.data ?: "" })
            } else if (result is Resource.Failure) {
                // Error code 9203 means the team is full
                if (result.exception is RequestException && (result.exception as RequestException).message?.toInt()  == 9203 ) {
                    // Failures with any other exception type or code get the generic failure
                    // toast.
                    Toast.makeText(this@MyTeamActivity, R.string.beyond_team_capacity, Toast.LENGTH_SHORT)
                        .show()
                }else{
                    Toast.makeText(this@MyTeamActivity, R.string.team_name_operate_failure, Toast.LENGTH_SHORT).show()
                }

            }
        }.launchIn(lifecycleScope)

    }

    /**
     * A selected tab gets 15.33sp bold text and an unselected one 13.33sp normal text, both black.
     * Tabs without a custom view are left untouched.
     */
    class TabStyleListener : TabLayout.OnTabSelectedListener {
        override fun onTabSelected(tab: TabLayout.Tab?) {
            val customView = tab?.customView
            if (customView != null) {
                val textView = ItemMyTeamTabBinding.bind(customView).tabText
                textView.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 15.33f)
                    setTextColor(Color.BLACK)
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.BOLD)
                }
            }
        }

        override fun onTabUnselected(tab: TabLayout.Tab?) {
            val customView = tab!!.customView
            if (customView != null) {
                val textView = ItemMyTeamTabBinding.bind(customView).tabText
                textView.apply {
                    setTextSize(TypedValue.COMPLEX_UNIT_SP, 13.33f)
                    setTextColor(Color.BLACK)
                    typeface = Typeface.create(Typeface.DEFAULT, Typeface.NORMAL)
                }
            }
        }

        /**
         * Reselecting a tab changes nothing, because it is already styled as selected.
         */
        override fun onTabReselected(tab: TabLayout.Tab?) {}
    }

    override fun onStart() {
        super.onStart()
        // Runs on every onStart, so returning to the page also reports a show event.
        ReportManager.dispatchEvent("my_team_page_show", null, 3)
    }

    @Subscribe
    fun updateTeamTitle(event: RefreshEvent) {
        // Only events with refresh set do anything. Unlike initViews, a missing cached name clears
        // the title to empty text.
        if (event.refresh) {
            binding.titleText.text = TeamSession.getCachedUserInfo()?.teamInfo?.name ?: ""
        }
    }

}
