/*
 * Wraps an InputConnection so that committed rich content is first offered to a listener; the call
 * reaches the wrapped connection only when the listener's g method returns false.
 */
package app.inputcontent;

import android.os.Build;
import android.os.Bundle;
import android.view.inputmethod.InputConnection;
import android.view.inputmethod.InputConnectionWrapper;
import android.view.inputmethod.InputContentInfo;

public final class CommitContentConnection extends InputConnectionWrapper {

   public final CommitContentListener listener;

    public CommitContentConnection(InputConnection inputConnection,
                                   com.google.firebase.components.a_2 listener) {
        // The false argument makes the wrapper immutable, so setTarget cannot swap the wrapped
        // connection.
        super(inputConnection, false);
        this.listener = listener;
    }

    @Override
    public final boolean commitContent(InputContentInfo inputContentInfo, int flags, Bundle opts) {
        // Below API 25, or when the info is null, the listener receives null instead of a compat
        // wrapper.
        InputContentCompat inputContentInfoCompat = (inputContentInfo == null) ? null
                : Build.VERSION.SDK_INT >= 25
                    ? new InputContentCompat(
                            new InputContentCompat.Api25Impl(inputContentInfo))
                    : null;
        if (((com.google.firebase.components.a_2) listener).g(inputContentInfoCompat, flags, opts)) {
            return true;
        }
        return super.commitContent(inputContentInfo, flags, opts);
    }
}
