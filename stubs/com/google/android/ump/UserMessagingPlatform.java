// Stand-in for Google's User Messaging Platform (UMP): consent counts as obtained, so ads may be requested.
package com.google.android.ump;

import android.content.Context;

public final class UserMessagingPlatform {
    private UserMessagingPlatform() {
    }

    public static ConsentInformation getConsentInformation(Context context) {
        return () -> true;
    }
}
