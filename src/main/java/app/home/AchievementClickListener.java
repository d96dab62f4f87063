package app.home;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.view.View;

import app.ads2.AdManager2;
import app.binding.ReminderLayoutBinding;
import app.dispatch.DispatchRunnable;
import app.view.ViewAnimator;
import app.view.ViewSupport;

import com.skydoves.powermenu.AbstractPowerMenu;

import java.util.WeakHashMap;

/**
 * actionId picks what a click does; most actions go through sendEvent or an ad before navigating.
 */
public final class AchievementClickListener implements View.OnClickListener {
    public final HomeFragment fragment;
    public final int actionId;

    public AchievementClickListener(HomeFragment fragment, int actionId) {
        this.fragment = fragment;
        this.actionId = actionId;
    }

    @Override
    public void onClick(View view) {
        switch (actionId) {
            case 0: {
                AbstractPowerMenu powerMenu = this.fragment.powerMenu;
                if (powerMenu != null) {
                    if (powerMenu.k) {
                        powerMenu.e();
                    } else {
                        View anchorView = ((ReminderLayoutBinding) this.fragment.binding).imageButton;
                        AbstractPowerMenu pm = powerMenu;

                        DispatchRunnable show = new DispatchRunnable(9, powerMenu, anchorView);

                        // The menu is only scheduled to show while the anchor is attached and its
                        // activity is not finishing; k is set before posting, so a repeat tap
                        // takes the other branch.
                        if (!pm.k) {
                            WeakHashMap<View, ViewAnimator> animators = ViewSupport.animatorMap;
                            if (ViewSupport.Attachment.isAttached(anchorView)) {
                                Context context = anchorView.getContext();
                                Intrinsics.checkNotNull(context, "<this>");
                                boolean isActivityDestroyed = (context instanceof Activity) && ((Activity) context).isFinishing();
                                if (!isActivityDestroyed) {
                                    pm.k = true;
                                    // Posting defers the show until after this click handler
                                    // returns.
                                    anchorView.post(new androidx.emoji2.text.g(19, pm, anchorView, show));
                                    return;
                                }
                            }
                        }
                        // Reached only when the menu could not be scheduled to show.
                        if (pm.o) {
                            pm.e();
                        }
                    }
                }
                return;
            }
            case 1: {
                int i2 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // Leads through NavigationListener code 2 to the water settings screen.
                this.fragment.sendEvent(new NavigationListener(this.fragment, 2));
                return;
            }
            case 2: {
                int i3 = HomeFragment.DEFAULT_CODE;
                this.fragment.stopStepService();
                return;
            }
            case 3: {
                int i4 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // NavigationListener code 3 opens the chart screen.
                this.fragment.sendEvent(new NavigationListener(this.fragment, 3));
                return;
            }
            case 4: {
                int i5 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // Cases 4 and 5 use the rewarded ad manager instead of sendEvent.
                AdManager2.getInstance2().showAd(this.fragment.listener, new DetailNavigationListener(this.fragment, 2));
                return;
            }
            case 5: {
                int i6 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                AdManager2.getInstance2().showAd(this.fragment.listener, new AdCloseReloadListener(this.fragment));
                return;
            }
            case 6: {
                int i7 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                this.fragment.sendEvent(new DetailNavigationListener(this.fragment, 4));
                return;
            }
            case 7: {
                int i8 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // NavigationListener code 6 falls to its default branch and opens level detail.
                this.fragment.sendEvent(new NavigationListener(this.fragment, 6));
                return;
            }
            default: {
                int i9 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // DetailNavigationListener screen 5 hits its default branch, the total day screen.
                this.fragment.sendEvent(new DetailNavigationListener(this.fragment, 5));
                return;
            }
        }
    }
}
