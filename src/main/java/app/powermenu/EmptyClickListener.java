/*
 * Click listener with an empty onClick, so clicks have no effect.
 */
package app.powermenu;

import android.view.View;

// OnClickListener that does nothing.
public final class EmptyClickListener implements View.OnClickListener {
    @Override
    public final void onClick(View view) {
    }
}
