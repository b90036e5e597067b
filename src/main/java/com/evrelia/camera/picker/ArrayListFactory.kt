/*
 * Returns a new, empty ArrayList of nullable items on each call.
 */
package com.evrelia.camera.picker

object ArrayListFactory : (() -> ArrayList<Any?>) {

    override fun invoke(): ArrayList<Any?> {
        return ArrayList()
    }
}
