/*
 * A sealed pair, so a when over StaticItemState and DynamicItemState needs no else branch.
 */
package state

import item.LoginItem

/**
 * State of a list of login items: static when its items never change, else dynamic.
 */
sealed class ItemState(val items: List<LoginItem>)

class StaticItemState(items: List<LoginItem>) : ItemState(items)

class DynamicItemState(items: List<LoginItem>) : ItemState(items)
