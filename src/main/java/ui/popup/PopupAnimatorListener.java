/*
 * Animation callbacks for a popup host's fade: the start makes the popup view visible and, when
 * its parent is a View, calls ViewSupport.Parents.refresh on it; the end resets the fade state so
 * a later show begins clean.
 */
package ui.popup;

import android.view.View;
import android.view.ViewParent;

import java.util.WeakHashMap;

import viewsupport.ViewAnimation;
import viewsupport.ViewAnimationListener;
import viewsupport.ViewSupport;

public final class PopupAnimatorListener extends ViewAnimationListener {
    public final PopupViewHost host;

    public PopupAnimatorListener(PopupViewHost popupViewHost1) {
        this.host = popupViewHost1;
    }

    @Override
    public void onAnimationEnd(View view) {
        PopupViewHost popupViewHost = host;
        popupViewHost.popupView.setAlpha(1.0f);
        // Detaching and then clearing the field leaves the finished animation with no reference to
        // this listener and the host with no fade recorded; fadeAnimation must be non-null when
        // this runs.
        popupViewHost.fadeAnimation.setListener(null);
        popupViewHost.fadeAnimation = null;
    }

    @Override
    public void onAnimationStart(View view) {
        PopupViewHost popupViewHost = host;
        popupViewHost.popupView.setVisibility(View.VISIBLE);
        ViewParent parent = popupViewHost.popupView.getParent();
        if (parent instanceof View) {
            WeakHashMap<View, ViewAnimation> weakHashMap = ViewSupport.animations;
            ViewSupport.Parents.refresh((View) parent);
        }
    }
}
