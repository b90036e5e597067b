package com.evrelia.camera.team.mine

/**
 * The row position is fixed when this is created, so it must be rebuilt if rows move.
 */
class PhotoClickAction(private val adapter: PhotoRecordAdapter, private val bindingAdapterPosition : Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        // The argument must be a Number, or the cast throws.
        val childPosition = (p1 as Number).toInt()
        // If onItemClick is null, the click does nothing.
        adapter.onItemClick?.invoke(childPosition, adapter.photos[bindingAdapterPosition].photoList)
    }
}
