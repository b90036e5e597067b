package grid.cache

import app.grid.GridLayout

/**
 * Keeps a computed [GridLayout] for a span count and item count, so it is not worked out again.
 */
interface GridCache {
    fun put(spanCount: Int, itemCount: Int, grid: GridLayout)

    fun get(spanCount: Int, itemCount: Int): GridLayout?

    fun clear()
}
