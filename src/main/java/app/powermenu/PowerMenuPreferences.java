/*
 * The constructor asks the context for a named shared preferences file in private mode.
 */
package app.powermenu;

import android.content.Context;

public final class PowerMenuPreferences {

    public PowerMenuPreferences(Context context) {
        context.getSharedPreferences("com.skydoves.powermenu", 0);
    }
}
