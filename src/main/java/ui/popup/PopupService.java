/*
 * A service that can be started but not bound; it also exposes fixed constant values for callers.
 */
package ui.popup;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import androidx.annotation.NonNull;

public final class PopupService extends Service {

    public static final int START_MODE;

    static {
        START_MODE = 0;
    }

    public static final class Flags {
        public static int getFlags() {
            return 512;
        }
    }

    public PopupService() {
        super();
    }

    @NonNull
    @Override
    public IBinder onBind(@NonNull Intent intent) {
        // Any bind attempt fails with this exception instead of returning a binder.
        throw new UnsupportedOperationException();
    }
}
