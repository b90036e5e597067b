/*
 * Keeps a duplicate-free list of page listeners. The copy-on-write list lets callers iterate
 * getListeners while pages register or unregister, without a ConcurrentModificationException.
 */
package app.login2

import com.callaren.phonelogin.data.PlPageListener
import java.util.concurrent.CopyOnWriteArrayList

/**
 * The SMS login pages that are open, so PhoneLoginHelper.closeLoginPage can close them.
 */
object PlPageListenerRegistry {
    private val listeners = CopyOnWriteArrayList<PlPageListener>()

    fun register(listener: PlPageListener) {
        listeners.addIfAbsent(listener)
    }

    fun unRegister(listener: PlPageListener) {
        listeners.remove(listener)
    }

    fun getListeners(): Iterable<PlPageListener> = listeners
}
