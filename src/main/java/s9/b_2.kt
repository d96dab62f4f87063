/*
 * Contract for a receiver that exposes an optional coroutine context and accepts values through a,
 * which returns a Boolean.
 */
package s9

import kotlin.coroutines.CoroutineContext

public interface b_2<in T> {

    public val context: CoroutineContext?

    public fun a(value: Any?, onCancellation: Any?): Boolean
}
