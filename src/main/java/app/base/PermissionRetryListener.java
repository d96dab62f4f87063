/*
 * Asks the system again for the same permissions when a dialog is dismissed, using request code
 * 1000000 like BaseActivity's permission methods, so the answer comes back through
 * onRequestPermissionsResult.
 */
package app.base;

import androidx.core.app.ActivityCompat;
import android.content.DialogInterface;

public final class PermissionRetryListener implements DialogInterface.OnDismissListener {
    public final BaseActivity activity;
    public final String[] permissions;
    public final int requestCode;

    public PermissionRetryListener(BaseActivity baseActivity, String[] permissions) {
        this.activity = baseActivity;
        this.permissions = permissions;
        this.requestCode = 1000000;
    }

    @Override // android.content.DialogInterface.OnDismissListener
    public final void onDismiss(DialogInterface dialogInterface) {
        int i = this.requestCode;
        ActivityCompat.requestPermissions(this.activity, this.permissions, i);
    }
}
