package pool

/**
 * An object that ObjectPool hands out and takes back for reuse.
 */
interface Poolable
