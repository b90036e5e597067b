/*
 * Shows the team's invite code and a composed invite message, and lets the user copy either one or
 * send the message to another app. onCreate starts collecting InviteViewModel.shareInfo and then
 * asks the view model to load it. A Success fills both text views, a Failure shows a network-error
 * toast, and any other state is ignored. The copy and share buttons always read what the text
 * views hold at tap time, so before a Success arrives they act on whatever text the views already
 * had.
 */
package com.evrelia.camera.team.invite

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.viewModels
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.lifecycleScope
import app.network2.Resource
import app.report3.ReportManager
import app.team.TeamSession
import com.evrelia.camera.R
import com.evrelia.camera.databinding.ActivityInviteBinding
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach

/**
 * Invite page: shows the team code and the invite text built from the share info, to copy or to
 * send to other apps.
 */
@AndroidEntryPoint
class InviteActivity : Hilt_InviteActivity() {

    val binding: ActivityInviteBinding by lazy { ActivityInviteBinding.inflate(layoutInflater) }

    private val viewModel by viewModels<InviteViewModel>()

    override fun createContentView(): ConstraintLayout = binding.root

    override fun initViews() {
        binding.backButton.setOnClickListener { finish() }
        binding.copyCodeButton.setOnClickListener {
            ReportManager.reportEvent("click", "btn", "ck_copy_team_code_on_page")
            copy(binding.tvTeamCode.text)
        }
        binding.copyTextButton.setOnClickListener { copy(binding.tvInviteText.text) }
        binding.shareButton.setOnClickListener {
            ReportManager.reportEvent("click", "btn", "ck_share_team_code_on_page")
            val intent = Intent(Intent.ACTION_SEND)
            intent.putExtra(Intent.EXTRA_TEXT, binding.tvInviteText.text)
            intent.type = "text/plain"
            startActivity(intent)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Collected in lifecycleScope, so the collection is cancelled when the activity is
        // destroyed.
        viewModel.shareInfo.onEach {
            if (it is Resource.Success) {
                // A missing code becomes an empty string, so the code view and the message still
                // render without showing null.
                val code = it.data.code ?: ""
                val info = TeamSession.getCachedUserInfo()
                binding.tvTeamCode.text = code
                // The format receives, in order, the code, the guide text, the cached user's
                // nickname, the team name and the share link; a missing user info, nickname, team
                // name or link is passed as an empty string.
                binding.tvInviteText.text = getString(
                    R.string.share_code_content1,
                    code,
                    getString(R.string.share_code_guide),
                    info?.userInfo?.nickname ?: "",
                    info?.teamInfo?.name ?: "",
                    it.data.link ?: ""
                )
            } else if (it is Resource.Failure) {
                Toast.makeText(this, R.string.network_error, Toast.LENGTH_SHORT).show()
            }
        }.launchIn(lifecycleScope)
        // Runs on every onCreate, including after a configuration change, since nothing checks
        // whether shareInfo already holds a result.
        viewModel.loadShareInfo()
    }

    /**
     * Both copy buttons use this, so the invite message also goes to the clipboard under the label
     * team_code, followed by the same success toast.
     */
    private fun copy(text: CharSequence) {
        val clipboard = getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText("team_code", text))
        Toast.makeText(this, R.string.mzsyxj_app_copy_success, Toast.LENGTH_SHORT).show()
    }
}
