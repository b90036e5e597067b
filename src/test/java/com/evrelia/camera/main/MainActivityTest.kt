/*
 * Covers MainActivity's launch, the paid-user gate on recording, joining a team by a typed code,
 * and the unread-message dot, each after consent. The team and message tests point the app at
 * local TeamServer and PayServer instances through system properties and reset them first. Server
 * answers arrive off the main thread, so those tests wait with waitFor, and the last test closes
 * the screen so no late answer lands in another test.
 */
package com.evrelia.camera.main

import com.evrelia.camera.giveConsent
import android.os.Looper
import app.network.ApiClient
import app.pay.core.AccountRepository
import app.team.TeamSession
import com.evrelia.camera.network.entity.TeamUserInfo
import com.evrelia.camera.team.mine.MyTeamActivity
import org.robolectric.shadows.ShadowDialog
import androidx.core.view.isVisible
import com.ixrivia.pay.push.MessageListActivity
import payserver.PayServer
import team.dialog.InputCodeDialog
import teamserver.TeamServer
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import com.evrelia.camera.waitFor
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainActivityTest {

    /** The main screen comes after consent, so the SDKs run (as after the splash's privacy dialog). */
    @Before
    fun consented() {
        giveConsent()
    }

    @Test
    fun launchesWithTheCameraAndThePhotoBar() {
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        assertTrue(activity.binding.takePhoto.isShown)
        // isForeground is a static flag on MainActivity that is true once the screen has resumed.
        assertTrue(MainActivity.isForeground)
    }

    @Test
    fun recordButtonSendsANonVipUserToThePayPageWithoutRecording() {
        // A null user state makes the user count as non-paid.
        AccountRepository.userState.value = null
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        var started = false
        // The lambda runs only if recording is allowed to start, so started must stay false.
        activity.onStartRecord { started = true }
        shadowOf(Looper.getMainLooper()).idle()
        // The pay page is started in place of a recording.
        assertEquals("com.ixrivia.pay.ui.AliPayActivity", shadowOf(activity).nextStartedActivity.component!!.className)
        assertFalse(started)
        assertFalse(activity.cameraXController.isRecording())
    }

    @Test
    fun teamButtonWithoutATeamJoinsTheTeamOfTheTypedCode() {
        System.setProperty(ApiClient.HOST_PROPERTY, TeamServer.start())
        TeamServer.reset()
        // createTeam returns the code that a member types to join the team.
        val code = TeamServer.createTeam(TeamServer.addUser("队长"), "工程一队", 6, -1L)
        // A second user with no team is logged in, so the team button shows the code dialog.
        TeamSession.saveLoginInfo(TeamUserInfo(loginToken = TeamServer.addUser("小王")))
        val activity = Robolectric.buildActivity(MainActivity::class.java).setup().get()

        activity.onTeamClick()
        val dialog = ShadowDialog.getLatestDialog() as InputCodeDialog
        dialog.contentBinding.inputField.setText(code)
        dialog.binding.tvConfirm.performClick()
        // The dialog closes once the server's answer to the join has been handled.
        waitFor { !dialog.isShowing }
        assertEquals(MyTeamActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        // The cached user info now carries the joined team's name.
        assertEquals("工程一队", TeamSession.getCachedUserInfo()?.teamInfo?.name)
        assertFalse(activity.isJoinDialogShowing)
    }

    @Test
    fun unreadDotShowsThePayServersCountAndFollowsItAfterTheMessageCentre() {
        System.setProperty("app.host.pay", PayServer.start())
        PayServer.reset()
        // One notice is added; the dot must appear once the screen has fetched the count.
        PayServer.addNotice("会员到期提醒", "您的会员将于3天后到期", false)
        val main = Robolectric.buildActivity(MainActivity::class.java).setup()
        waitFor { main.get().binding.unreadFlag.isVisible }

        main.get().binding.ivMessage.performClick()
        assertEquals(MessageListActivity::class.java.name, shadowOf(main.get()).nextStartedActivity.component!!.className)
        // After the reset the server has no notices, so the count the resume fetches clears the
        // dot.
        PayServer.reset() // the message has been read meanwhile: no unread left
        // Pausing and resuming makes the screen fetch the unread count again.
        main.pause().resume()
        waitFor { !main.get().binding.unreadFlag.isVisible }
        // the resume also refreshed the team user info: closing the screen cancels it, so its answer
        // (for an earlier test's user) can't land in the next test
        main.pause().stop().destroy()
    }
}
