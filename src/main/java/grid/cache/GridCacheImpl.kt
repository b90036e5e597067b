/*
 * Single-entry cache for a computed GridLayout: put replaces whatever was stored, get returns the
 * grid only when both spanCount and itemCount match the stored pair, and clear empties it.
 */
package grid.cache

import app.grid.GridLayout

class GridCacheImpl : GridCache {
    private var cacheEntry: CacheEntry? = null
    data class CacheEntry(val spanCount: Int, val itemCount: Int, val grid: GridLayout)
    override fun put(spanCount: Int, itemCount: Int, grid: GridLayout) {
        cacheEntry = CacheEntry(spanCount, itemCount, grid)
    }

    override fun clear() {
        cacheEntry = null
    }

    override fun get(spanCount: Int, itemCount: Int): GridLayout? {
        return cacheEntry?.takeIf {
            it.spanCount == spanCount && it.itemCount == itemCount
        }?.grid
    }
}
