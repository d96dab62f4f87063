/*
 * Hands the resumed result to m_2.b, then returns it unchanged.
 */
package s8

import kotlin.coroutines.Continuation
import n8.m_2
import t8.g

class e_2(completion: Continuation<Any>?) : g(completion) {

    override fun invokeSuspend(result: Any?): Any? {
        m_2.b(result)
        return result
    }
}
