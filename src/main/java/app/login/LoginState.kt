/*
 * A contract that exposes login items, a single-item test and a factory for an ItemState.
 */
package app.login

import item.LoginItem
import state.ItemState

/**
 * A list of login items and the state built from it.
 */
interface LoginState {
    fun getItems(): List<LoginItem>

    fun isSingleItem(): Boolean

    fun createState(): ItemState
}
