/*
 * Adapts a source object to LoginState and the gateway auth CustomInterface. onClick reads source
 * as a OneKeyUiConfigurator and opens PlNoteLoginActivity, while the list methods read it as
 * List<LoginItem>, so each method needs a source of the matching type.
 */
package app.login

import android.content.Context
import android.content.Intent
import app.login2.OneKeyUiConfigurator
import com.callaren.phonelogin.page.PlNoteLoginActivity
import com.mobile.auth.gatewayauth.CustomInterface
import item.LoginItem
import state.DynamicItemState
import state.ItemState
import state.StaticItemState

class OneLoginClickHandler(val source:Any): LoginState, CustomInterface {
    override fun getItems(): List<LoginItem> = source as List<LoginItem>

    override fun onClick(context: Context?) {
        // action 为 15 时显示阿里一键登录
        val isShowAliLogin = (source as OneKeyUiConfigurator).uiType == 15
        // A null context starts nothing, and uiType 15 sets is_show_ali_login to true.
        if (context != null) {
            val intent = Intent(context, PlNoteLoginActivity::class.java)
            intent.putExtra("is_show_ali_login", isShowAliLogin)
            intent.putExtra("open_type", "one_login_open")
            context.startActivity(intent)
        }
    }

    /**
     * Only the first item picks the state type, and an empty list throws
     * IndexOutOfBoundsException.
     */
    override fun createState(): ItemState = if ((source as List<LoginItem>)[0].isStatic()) StaticItemState( source as List<LoginItem>) else DynamicItemState(
        source as List<LoginItem>
    )

    override fun isSingleItem(): Boolean {
        val data = source as List<LoginItem>
        // Unlike ObjectPool, an empty list does not count as single.
        return (data.size==1&&data[0].isStatic())
    }
}
