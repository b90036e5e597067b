/*
 * Declares the contract each reporting backend follows, plus a logger for reported events.
 * ReportManager passes the config to every channel through initWithConfig, and for each event it
 * checks shouldReport before calling onEvent or onEventWithParams.
 */
package app.report3

import android.app.Application
import android.content.Context
import android.util.Log

interface ReportChannel {
    fun initWithConfig(application: Application, reportConfig: ReportConfig)
    fun init(context: Context)
    fun shouldReport(eventType: Int): Boolean
    fun onEvent(context: Context, eventName: String)
    fun onEventWithParams(
        context: Context,
        eventName: String,
        eventParams: Map<String, String>
    )

    companion object ReportEventLogger{
        fun logEvent(subTag:String,key:String,params:Map<String, Any>?){
            // Nothing is logged unless ReportManager.init enabled logging through logEnable.
            // Otherwise it writes one error-level line per parameter, or a single line with just
            // the key.
            if(!ReportManager.enabled){
                return
            }
            if(params==null||params.isEmpty()){
                Log.e("report event $subTag","key:$key")
            }else{
                for((k,v)in params){
                    Log.e("report event $subTag","key:$key,param:$k,value:$v")
                }
            }
        }
    }
}
