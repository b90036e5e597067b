/*
 * Runs the team features against TeamServer, a local server that setUp starts. Its address goes
 * into ApiClient.HOST_PROPERTY, and the server and TeamSession are cleared before each test. Each
 * test creates users and teams directly on the server, signs the app in by saving one user's
 * token, then drives a view model, a request action or TeamApi, and polls with waitFor until the
 * asynchronous result arrives. Switching the signed-in user between calls is how the tests act as
 * different people.
 */
package com.evrelia.camera.team

import com.evrelia.camera.waitFor
import android.app.Application
import android.widget.EditText
import android.widget.FrameLayout
import api.TeamApi
import app.config.AppConfig
import app.network.ApiClient
import app.network2.RequestException
import app.network2.Resource
import app.network2.requestFlow
import app.team.TeamCommonDialog
import app.team.TeamSession
import app.team.action.TeamNameEditClickListener
import com.evrelia.camera.App
import com.evrelia.camera.R
import com.evrelia.camera.databinding.LayoutTeamEditContentBinding
import com.evrelia.camera.network.entity.TeamUserInfo
import com.evrelia.camera.team.mine.TeamManagerViewModel
import com.evrelia.camera.team.mine.TeamNameHolder
import com.evrelia.camera.team.pay.TeamPayViewModel
import kotlinx.coroutines.flow.launchIn
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.runBlocking
import netconfig.ClientInfo
import network.NetworkService
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowToast
import settings.AppPreferences
import team.pay.flow.JoinTeamAction
import teamserver.TeamServer
import androidx.lifecycle.viewModelScope
import android.view.View

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class TeamAlbumServerTest {
    private lateinit var app: Application
    private lateinit var api: TeamApi

    @Before
    fun setUp() {
        // Assigning App.application means code that reads that static gets the Robolectric
        // application.
        app = RuntimeEnvironment.getApplication()
        App.application = app
        // start() returns the server's base address. The property is set before NetworkService
        // creates the API below, so requests go to this server.
        System.setProperty(ApiClient.HOST_PROPERTY, TeamServer.start())
        TeamServer.reset()
        TeamSession.clearSession()
        // The api-token header is built on each call from the token in AppPreferences; when there
        // is none, an empty string is sent.
        AppConfig.init(app, x4.AppParams("ch", "device-1"), false, object : ClientInfo {
            override fun headers() = linkedMapOf<String, String?>("api-token" to (AppPreferences.getInstance(app).getToken() ?: ""))
            override fun appMarket() = "ch"
            override fun languageTag() = "zhcn"
        })
        api = NetworkService.instance().create(TeamApi::class.java)
    }

    /** Signs the app in as the stand-in's user of [token], the way a WeChat login stores it. */
    private fun signIn(token: String) {
        // The token passed in is the value TeamServer.addUser returned, so later requests are made
        // as that server user.
        TeamSession.saveLoginInfo(TeamUserInfo(loginToken = token))
    }

    @Test
    fun joinByCodeJoinsTheTeamAndAnUnknownCodeFailsWith9200() {
        // createTeam returns the join code that members type in; the owner's token is what makes
        // them the owner.
        val owner = TeamServer.addUser("队长")
        val code = TeamServer.createTeam(owner, "工程一队", 6, -1L)
        signIn(TeamServer.addUser("小王"))
        val vm = TeamPayViewModel()
        val results = ArrayList<Resource<*>>()
        // The unknown code is tried first. The action's single emission is a Failure whose
        // RequestException message is the server's code "9200", and the session stays without a
        // team.
        requestFlow(JoinTeamAction(vm, "ZZZZ99")).onEach { results += it }.launchIn(vm.viewModelScope)
        waitFor { results.isNotEmpty() }
        assertEquals("9200", ((results[0] as Resource.Failure).exception as RequestException).message)
        assertFalse(TeamSession.hasTeam.get())

        // Both runs share results, so the successful join lands at index 1. It marks the session
        // as in a team and caches the team's name.
        requestFlow(JoinTeamAction(vm, code)).onEach { results += it }.launchIn(vm.viewModelScope)
        waitFor { results.size == 2 }
        assertTrue(results[1] is Resource.Success)
        assertTrue(TeamSession.hasTeam.get())
        assertEquals("工程一队", TeamSession.getCachedUserInfo()?.teamInfo?.name)
    }

    @Test
    fun ownerRemovesAMemberAndAMemberQuits() {
        val owner = TeamServer.addUser("队长")
        val code = TeamServer.createTeam(owner, "工程一队", 6, -1L)
        val a = TeamServer.addUser("甲")
        val b = TeamServer.addUser("乙")
        // Both joins go straight through TeamApi, switching the signed-in user before each one.
        // runBlocking makes sure both are on the server before the owner acts.
        runBlocking {
            signIn(a); api.joinTeam(com.evrelia.camera.network.request.JoinTeamRequest(code))
            signIn(b); api.joinTeam(com.evrelia.camera.network.request.JoinTeamRequest(code))
        }
        signIn(owner)
        val vm = TeamManagerViewModel()
        // userId maps a token to the server's member id. On success, the action state carries the
        // id that was removed.
        vm.removeTeamMember(TeamServer.userId(a)!!)
        waitFor { vm.actionState.value is Resource.Success }
        assertEquals(TeamServer.userId(a), (vm.actionState.value as Resource.Success).data)
        vm.loadTeam()
        waitFor { vm.teamState.value is Resource.Success }
        // After a is removed, reloading shows 乙 as the only entry in the member list.
        assertEquals(listOf("乙"), (vm.teamState.value as Resource.Success).data.teamInfo?.members?.map { it.teamNickname })

        signIn(b)
        var quit: Resource<Unit>? = null
        // quitTeam reports through its callback rather than through actionState. A successful quit
        // also clears hasTeam.
        TeamManagerViewModel().quitTeam { quit = it }
        waitFor { quit != null }
        assertTrue(quit is Resource.Success)
        assertFalse(TeamSession.hasTeam.get())
    }

    @Test
    fun anEmptyTeamNameIsRefusedWithoutAsking() {
        // The edit layout is inflated but left empty, so the name the listener reads is empty.
        val edit = LayoutTeamEditContentBinding.inflate(android.view.LayoutInflater.from(app))
        val dialog = TeamCommonDialog(app)
        // NoOptions supplies every callback as a no-op. Only onTeamNameChanged is overridden, to
        // throw, so the test fails if an empty name ever reaches a rename.
        val holder = TeamNameHolder(true, View(app), object : app.team.action.OptionListener by NoOptions() {
            override fun onTeamNameChanged(teamName: String) = throw AssertionError("renamed")
        })
        // The expected outcome is refusal without any request: the listener only shows the
        // not-empty toast.
        TeamNameEditClickListener(edit, app, holder, dialog).onClick(null)
        assertEquals(app.getString(R.string.str_team_name_not_empty), ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun uploadInTeamModeReachesTheServer() {
        val owner = TeamServer.addUser("队长")
        val code = TeamServer.createTeam(owner, "工程一队", 6, -1L)
        signIn(owner)
        var result: Resource<Unit>? = null
        // The owner is signed in and in a team, so the upload counts against that team. Success is
        // checked both in the callback and in the server's photo count for the code.
        UploadViewModel(api).uploadImage("aGVsbG8=", "a.jpg", "上海") { result = it }
        waitFor { result != null }
        assertTrue(result is Resource.Success)
        assertEquals(1, TeamServer.photoCount(code))
    }

    /**
     * Empty implementations of OptionListener, for the anonymous listener above to delegate to.
     */
    private class NoOptions : app.team.action.OptionListener {
        override fun onRenewOrQuit(item: app.team.action.ListItem) {}
        override fun onBack() {}
        override fun onAvatarClick() {}
        override fun onRename() {}
        override fun onRemoveMember(item: app.team.action.ListItem) {}
        override fun onMemberConfirmed(member: app.team.action.TeamSummary) {}
        override fun onRemoveTeam() {}
        override fun onQuitTeam() {}
        override fun onTeamNameChanged(teamName: String) {}
        override fun onUserNameChanged(name: String) {}
        override fun onRefresh() {}
        override fun onRenewClicked() {}
    }
}
