/*
 * Continuation with an explicit coroutine context that passes the resumed result to m_2.b and
 * returns it unchanged.
 */
package s8

import kotlin.coroutines.CoroutineContext
import kotlin.coroutines.Continuation
import n8.m_2
import t8.c_2

class f_2(completion: Continuation<Any>?, context: CoroutineContext?) :
    c_2(completion, context) {

    override fun invokeSuspend(result: Any?): Any? {
        m_2.b(result)
        return result
    }
}
