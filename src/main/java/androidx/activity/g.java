/*
 * Supplies a saved-state Bundle for its target: case 0 snapshots an activity's result registry,
 * and any other number delegates to y_2.a.
 */
package androidx.activity;

import android.os.Bundle;

import androidx.lifecycle.y_2;

import java.util.ArrayList;
import java.util.HashMap;

public final class g implements androidx.savedstate.a_2.b_2 {

    public final int a;
    public final Object b;

    public g(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final Bundle a() {
        switch (this.a) {
            case 0:
                ComponentActivity componentActivity = (ComponentActivity) this.b;
                componentActivity.getClass();
                Bundle bundle = new Bundle();
                androidx.activity.result.g registry = componentActivity.l;
                registry.getClass();
                // Codes and keys come from the same unchanged HashMap, whose values and keySet
                // iterate in the same order, so index i of each list belongs to one registration.
                HashMap hashMap = registry.b;
                bundle.putIntegerArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_RCS", new ArrayList(hashMap.values()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_REGISTERED_KEYS", new ArrayList(hashMap.keySet()));
                bundle.putStringArrayList("KEY_COMPONENT_ACTIVITY_LAUNCHED_KEYS", new ArrayList(registry.d));
                // The pending results are cloned, so later changes to the registry's bundle do not
                // alter the saved copy.
                bundle.putBundle("KEY_COMPONENT_ACTIVITY_PENDING_RESULT", (Bundle) registry.g.clone());
                return bundle;
            default:
                return y_2.a((y_2) this.b);
        }
    }
}
