package coroutines

import kotlin.coroutines.CoroutineContext

/**
 * Base of a continuation-like state holder: the context it runs in.
 */
abstract class ContinuationBase {
    abstract val context: CoroutineContext
}
