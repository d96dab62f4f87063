/*
 * Click handler for the home screen in which actionId picks the action. The actions are toggling
 * the popup menu, stopping the step service, handing a navigation callback to fragment.sendEvent,
 * or showing a rewarded ad through AdManager2 before continuing.
 */
package app.home;

import android.view.View;

import app.ads2.AdManager2;
import app.binding.ReminderLayoutBinding;

import com.skydoves.powermenu.AbstractPowerMenu;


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
                // A null menu means the click is ignored; otherwise each click alternates between
                // showing and dismissing it.
                AbstractPowerMenu powerMenu = this.fragment.powerMenu;
                if (powerMenu != null) {
                    if (powerMenu.isShowing()) {
                        powerMenu.dismiss();
                    } else {
                        // The menu opens below the header's menu button.
                        View anchorView = ((ReminderLayoutBinding) this.fragment.binding).imageButton;
                        powerMenu.showAsDropDown(anchorView);
                    }
                }
                return;
            }
            case 1: {
                int i2 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // NavigationListener code 2 opens water tracker settings for a result, and the
                // water cups are redrawn on return.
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
                // A rewarded ad is shown first; DetailNavigationListener code 2 then opens the
                // goal dialog when the ad closes.
                AdManager2.getInstance2().showAd(this.fragment.listener, new DetailNavigationListener(this.fragment, 2));
                return;
            }
            case 5: {
                int i6 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // After the rewarded ad closes, AdCloseReloadListener shows the edit dialog.
                AdManager2.getInstance2().showAd(this.fragment.listener, new AdCloseReloadListener(this.fragment));
                return;
            }
            case 6: {
                int i7 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // DetailNavigationListener code 4 opens total distance detail.
                this.fragment.sendEvent(new DetailNavigationListener(this.fragment, 4));
                return;
            }
            case 7: {
                int i8 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // Code 6 matches no explicit NavigationListener case, so it falls to the level
                // detail screen.
                this.fragment.sendEvent(new NavigationListener(this.fragment, 6));
                return;
            }
            default: {
                int i9 = HomeFragment.DEFAULT_CODE;
                this.fragment.getClass();
                // Any other actionId ends here; DetailNavigationListener code 5 falls to the
                // total-day detail screen.
                this.fragment.sendEvent(new DetailNavigationListener(this.fragment, 5));
                return;
            }
        }
    }
}
