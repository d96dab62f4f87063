// Stand-in for androidx.viewbinding.ViewBinding (artifact androidx.databinding:viewbinding, not served here).
package androidx.viewbinding;

import android.view.View;

public interface ViewBinding {
    View getRoot();
}
