/*
 * Shows the host's popup window and reveals its view, fading alpha from 0 to 1 when the root view
 * is ready, or making it opaque at once otherwise. The running fade is kept in host.fadeAnimation,
 * and its end callback detaches the listener and clears that field.
 */
package ui.popup;

import android.view.View;

import java.util.WeakHashMap;

import viewsupport.ViewAnimation;
import viewsupport.ViewAnimationListener;
import viewsupport.ViewSupport;

public final class PopupShowRunnable implements Runnable {
    public final PopupViewHost host;

    public PopupShowRunnable(PopupViewHost host) {
        this.host = host;
    }

    @Override
    public void run() {
        boolean shouldFadeIn;
        PopupViewHost popupViewHost = host;
        popupViewHost.popupWindow.showAtLocation(popupViewHost.popupView, 55, 0, 0);

        ViewAnimation cachedAnimation = popupViewHost.fadeAnimation;
        // Stops a fade left over from an earlier show before a new one is chosen.
        if (cachedAnimation != null) {
            cachedAnimation.cancel();
        }
        // Requires the root to be installed, non-null and already laid out; a root not yet laid
        // out gets no fade.
        if (popupViewHost.rootInstalled && popupViewHost.rootGroup != null) {
            WeakHashMap<View, ViewAnimation> weakHashMap = ViewSupport.animations;
            shouldFadeIn = ViewSupport.Layout.isLaidOut(popupViewHost.rootGroup);
        } else {
            shouldFadeIn = false;
        }
        if (shouldFadeIn) {
            popupViewHost.popupView.setAlpha(0.0f);
            ViewAnimation fade = ViewSupport.animate(popupViewHost.popupView);
            fade.alpha(1.0f);
            // Stored before the listener is attached so onAnimationEnd can find it to detach and
            // clear.
            popupViewHost.fadeAnimation = fade;
            fade.setListener(new ViewAnimationListener() {
                @Override
                public void onAnimationEnd(View view) {
                    PopupShowRunnable.this.host.popupView.setAlpha(1.0f);
                    PopupViewHost popupViewHost = PopupShowRunnable.this.host;
                    popupViewHost.fadeAnimation.setListener(null);
                    popupViewHost.fadeAnimation = null;
                }

                @Override
                public void onAnimationStart(View view) {
                    PopupShowRunnable.this.host.popupView.setVisibility(View.VISIBLE);
                }
            });
        } else {
            popupViewHost.popupView.setAlpha(1.0f);
            popupViewHost.popupView.setVisibility(View.VISIBLE);
        }
    }
}
