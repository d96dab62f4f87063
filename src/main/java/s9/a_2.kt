/*
 * a_2 keeps one volatile state field and changes it only through compare-and-set retry loops on
 * the shared updater `a`, so it can be called from many threads without locks. e tries to store a
 * value, and the result depends on which marker or shape the current state has. a and invoke are
 * thin entry points: a delegates to e, and invoke delegates to c. c switches the state to the
 * h_2.o marker unless it already holds h_2.n.
 */
package s9

import b9.h_2
import java.util.concurrent.atomic.AtomicReferenceFieldUpdater
import kotlin.coroutines.CoroutineContext
import l9.c2_2
import l9.d0_2
import l9.g
import l9.i_2
import o8.q_2
import q9.t_2

public class a_2<in T>() : g(), b_2<T>, c2_2 {

    public companion object {
        @JvmField
        public val a = AtomicReferenceFieldUpdater.newUpdater(
            a_2::class.java,
            Any::class.java,
            "state"
        )
    }

    /**
     * AtomicReferenceFieldUpdater needs this field to be volatile and to keep the exact name
     * "state".
     */
    @Volatile
    private var state: Any? = null

    /**
     * Returns true only when e actually stored the value; onCancellation is ignored.
     */
    override fun a(value: Any?, onCancellation: Any?): Boolean {
        return e(value) == 1
    }

    /**
     * Retries until the CAS installs h_2.o, or returns as soon as it sees h_2.n. The throwable is
     * not kept.
     */
    override fun c(e: Throwable) {
        while (true) {
            val oldState = a.get(this)
            if (oldState === h_2.n) return
            val newState = h_2.o
            if (a.compareAndSet(this, oldState, newState))
                return
        }
    }

    override fun invoke(e: Throwable) {
        c(e)
    }

    override fun d(segment: t_2<*>, index: Int) {

    }

    override val context: CoroutineContext?
        get() = null


    // Returns 1 when the value was stored, 2 or 3 when the current state no longer accepts it.
    public fun e(value: Any?): Int {
        // An i_2 state makes the loop spin until another thread replaces it. Final markers return
        // at once, and only a successful CAS returns 1.
        while(true) {
            val oldState = a.get(this)
            when {
                oldState is i_2 -> continue
                oldState == h_2.n
                        || oldState is a_2<*>.a_3 -> return 3
                oldState == h_2.o -> return 2
                // The first value stored from the h_2.m marker is wrapped by d0_2.P.
                oldState == h_2.m -> {
                    val newState = d0_2.P(value)
                    if (a.compareAndSet(this, oldState, newState))
                        return 1
                    continue
                }
                // A list state is replaced by q_2.z0(value, old list). If another thread wins the
                // race, the state is read again.
                oldState is List<*> -> {
                    val newState = oldState as Collection<Any?>
                    if (a.compareAndSet(
                            this,
                            oldState,
                            q_2.z0(value, newState)
                        )
                    ) return 1
                    continue
                }
                else -> throw IllegalStateException("Unexpected state: $oldState")
            }

        }
    }

    inner class a_3
}
