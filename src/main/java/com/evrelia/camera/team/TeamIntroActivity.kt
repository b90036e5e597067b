/*
 * Presents the team feature's intro screen and sends the user on to either the team page or the
 * pay page. initViews wires the static views: the close button finishes, and the join button logs
 * a click and opens the pay page as a first purchase rather than a renewal. onCreate listens to
 * the pay view model's state and reacts to whichever result arrives, so the routing depends on
 * what that view model emits.
 */
package com.evrelia.camera.team

import android.content.ContextWrapper
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.network2.LogoutException
import app.network2.PayException
import app.network2.Resource
import app.report3.ReportManager
import app.network2.StatusBarUtils
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ActivityTeamIntroBinding
import com.evrelia.camera.network.entity.TeamUserInfo
import com.evrelia.camera.team.mine.MyTeamActivity
import com.evrelia.camera.team.pay.TeamPayActivity
import com.evrelia.camera.team.pay.TeamPayViewModel
import com.product.base.BaseTranslateStatusBarActivity
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

class TeamIntroActivity : BaseTranslateStatusBarActivity(){

    companion object Launcher{
        fun start(context: ContextWrapper){
            val intent= Intent(context, TeamIntroActivity::class.java)
            context.startActivity(intent)
        }
    }

    /**
     * Inflated lazily on first access, which is createContentView, so the same binding serves
     * initViews afterwards.
     */
    private val binding:ActivityTeamIntroBinding by lazy { ActivityTeamIntroBinding.inflate(layoutInflater) }
    override fun createContentView(): ConstraintLayout {
        return binding.root
    }

    val viewModel:TeamPayViewModel by viewModels()
    override fun initViews() {
        // Sizes the placeholder view to the system status bar height so content starts below it
        // under the translucent bar.
        binding.statusBar.layoutParams.height= StatusBarUtils.getStatusBarHeight(this)
        binding.tvPrice.text=getString(R.string.use_price_fmt,getString(R.string.price_yearly))
        binding.tvClose.setOnClickListener {
            finish()
        }
        binding.ivJoin.setOnClickListener {
            ReportManager.reportEvent("click_out","click","team_intro_btn_to_page")
            TeamPayActivity.Launcher.start(this,isRenewal = false)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The collection is tied to lifecycleScope, so it keeps running while the activity is
        // stopped and ends only when it is destroyed.
        super.onCreate(savedInstanceState)
        // Once the team state is known, open either the team page or the pay page
        viewModel.payState.onEach{
            // Loading or any other state falls through to the empty branch and changes nothing.
            when(it){
                is Resource.Success ->{
                    // The cast allows null data, so a success with no data is routed to the pay
                    // page just like a user with no team.
                    val teamUserInfo=it.data as TeamUserInfo?
                    if(teamUserInfo?.teamInfo!=null){
                        MyTeamActivity.Launcher.start(this,false)
                    }else{
                        TeamPayActivity.Launcher.start(this,false)
                    }
                    // Finishing after either launch keeps this intro screen off the back stack.
                    finish()
                }
                is Resource.Failure ->{
                    // Failures other than PayException and LogoutException are ignored without
                    // feedback.
                    val throwable=it.exception
                    if(throwable is PayException){
                        Toast.makeText(this,R.string.team_pay_failed,Toast.LENGTH_SHORT).show()
                    }else if(throwable is LogoutException){
                        finish()
                    }
                }
                else -> {}
            }
        }.launchIn(lifecycleScope)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning from another screen logs the page view again.
        ReportManager.reportEvent("show","page","team_intro_page")
    }

    override fun onBackPressed() {
        super.onBackPressed()
        finish()
    }
}
