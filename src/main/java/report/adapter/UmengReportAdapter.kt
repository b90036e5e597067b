/*
 * Bridges the report channel interface to the Umeng analytics SDK. init pre-initialises
 * UMConfigure with the key and channel from ReportManager.reportConfig, and initWithConfig fully
 * initialises it from the config it is given. Events whose mask has bit 1 set go to MobclickAgent
 * with the application context and are echoed to ReportChannel.logEvent under the "UM" tag.
 */
package report.adapter

import android.app.Application
import android.content.Context

import com.umeng.analytics.MobclickAgent
import com.umeng.commonsdk.UMConfigure

import app.report3.ReportChannel
import app.report3.ReportConfig
import app.report3.ReportManager

class UmengReportAdapter : ReportChannel {


    /**
     * Tests bit 1: a mask of 2 or 3 gives true, and 1 gives false.
     */
    override fun shouldReport(eventPlatformType: Int): Boolean {
        return eventPlatformType and 2 != 0;
    }
    override fun onEvent(context: Context, key: String) {
        MobclickAgent.onEvent(context.getApplicationContext(), key)
        dispatch("UM", key, null)
    }

    override fun onEventWithParams(context: Context, key: String, paramMap: Map<String, String>) {
        val headerContext = context.applicationContext
        MobclickAgent.onEvent(headerContext, key, paramMap)
        ReportChannel.logEvent("UM", key, paramMap)
    }
    fun dispatch(subTag: String, eventName: String, eventParams: Map<String, Any>?) {
        ReportChannel.logEvent(subTag, eventName, eventParams)
    }

    override fun initWithConfig(context: Application, config: ReportConfig) {
        val applicationContext = context.applicationContext
        val umAppKey = config.umAppKey
        val umChannel = config.umChannel

        var debugMode = ReportManager.isDebugMode

        // The device type is fixed to phone, and automatic page collection and event processing
        // are switched on after init. SDK logging is only switched on in debug mode and is never
        // switched off here.
        UMConfigure.init(applicationContext, umAppKey, umChannel, UMConfigure.DEVICE_TYPE_PHONE, config.umMessageSecret)
        MobclickAgent.setPageCollectionMode(MobclickAgent.PageMode.AUTO)
        UMConfigure.setProcessEvent(true)
        if (debugMode) {
            UMConfigure.setLogEnabled(true)
        }
    }

    override fun init(context: Context) {
        // Reads the key and channel from ReportManager.reportConfig rather than a parameter, so
        // that config must already hold them.
        UMConfigure.preInit(context, ReportManager.reportConfig.umAppKey, ReportManager.reportConfig.umChannel)
    }
}
