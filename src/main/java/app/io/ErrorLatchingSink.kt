/*
 * Calls to t, flush and close go to the superclass, and an IOException from any of them becomes
 * one onIoError call plus the failed flag. All three methods check that flag first, so a failure
 * in one also stops the others.
 */
package app.io

import java.io.IOException
import na.a0
import na.e_2
import na.j_2

/**
 * Forwarding sink that hands the first IOException to [onIoError] instead of throwing it.
 * After a failure, further writes are discarded and flush() and close() do nothing.
 */
class ErrorLatchingSink(
    delegate: a0,
    val onIoError: (IOException) -> Unit
) : j_2(delegate) {

    var failed = false

    override fun t(source: e_2, byteCount: Long) {
        if (failed) {
            source.skip(byteCount)
            return
        }
        try {
            super.t(source, byteCount)
        } catch (e: IOException) {
            // The flag is set before the callback runs, so a call made from inside onIoError
            // already sees the sink as failed.
            failed = true
            onIoError(e)
        }
    }

    override fun flush() {
        if (failed) return
        try {
            super.flush()
        } catch (e: IOException) {
            failed = true
            onIoError(e)
        }
    }

    override fun close() {
        if (failed) return
        try {
            super.close()
        } catch (e: IOException) {
            failed = true
            onIoError(e)
        }
    }
}
