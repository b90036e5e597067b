/*
 * Keeps per-type storage behind the LoginState contract: a bounded queue of Poolable objects, a
 * SharedPreferences handle, or a list of login items. Which methods work depends on the
 * constructor, since obtain and recycle cast storage to a Queue while getItems and isSingleItem
 * cast it to a List.
 */
package app.login

import android.content.Context
import com.callaren.phonelogin.PhoneLoginHelper
import item.LoginItem
import pool.Poolable
import java.util.ArrayDeque
import java.util.Arrays
import java.util.Queue

abstract class ObjectPool:LoginState {

    val type:Int
    val storage: Any

    // type 为 2 时保存 SharedPreferences，否则作为对象池队列
    constructor(type:Int) {
        this.type=type
        // Type 2 holds preferences and every other int type gets a queue. The deque argument is
        // only an initial capacity, and recycle enforces the 20-item bound.
        storage = if(type==2){
            PhoneLoginHelper.application.getSharedPreferences("sp_phone_login_device_uuid",Context.MODE_PRIVATE)
        } else{
            ArrayDeque<Poolable>(MAX_POOL_SIZE)
        }
    }

    abstract fun create(): Poolable

    fun obtain(): Poolable {
        val pooled = (storage as Queue<Poolable>).poll()
        // An empty queue falls back to create(), so obtain never returns null.
        return pooled ?: create()
    }

    fun recycle(instance: Poolable) {
        val pool = storage as Queue<Poolable>
        // Once 20 items are queued, further instances are not kept.
        if (pool.size < MAX_POOL_SIZE) {
            pool.offer(instance)
        }
    }

    companion object {
        const val MAX_POOL_SIZE = 20
    }

    override fun getItems(): List<LoginItem> = storage as List<LoginItem>

    override fun isSingleItem(): Boolean {
        val data = storage as List<LoginItem>
        return (data.isEmpty()||data.size==1&&data[0].isStatic())
    }

    constructor(values: List<*>){
        this.type = 0
        this.storage = values
    }

    override fun toString(): String {
        return when (type) {
            0->{
                StringBuilder().apply {
                    // An empty list prints as an empty string, and a list [a, b] prints as
                    // values=[a, b].
                    if (!(storage as List<*>).isEmpty()){
                        append("values=")
                        append(Arrays.toString(storage.toTypedArray()))
                    }
                }.toString()
            }

            else->super.toString()

        }
    }
}
