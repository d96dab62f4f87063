package app.tasks;

import android.content.Intent;
import android.os.Build;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import b9.i_2;

import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.yc;
import com.tbuonomo.viewpagerdotsindicator.BaseDotsIndicator;
import com.unity3d.ads.IUnityAdsInitializationListener;
import com.unity3d.services.ads.operation.show.ShowOperationState;

import java.util.Iterator;

import app.home.ResetCountdownTimer;
import app.home.HomeFragment;

import model.ModelCallback;

import l7.c_2;

import l9.d0_2;

import stepcounter.pedometer.stepstracker.calorieburner.step.TodayStepService;
import stepcounter.pedometer.stepstracker.calorieburner.ui.MainActivity;

/**
 * Runs one of several deferred actions chosen by type, casting target to the class that action
 * expects. Any type outside 0 to 7 falls to the default branch, so a target of another class there
 * throws ClassCastException.
 */
public final class MainRunnable implements Runnable {
    public final int type;
    public final Object target;

    public MainRunnable(Object target, int type) {
        this.type = type;
        this.target = target;
    }

    @Override
    public final void run() {
        switch (type) {
            case 0:
                TestSuiteActivity.d((TestSuiteActivity) target);
                return;
            // Clears the views inside c, then detaches c from the activity container if the
            // activity is still held. It then drops the reference, so a second run leaves the
            // views alone.
            case 1:
                yc controller = (yc) target;
                i_2.f(controller, "this$0");
                ViewGroup viewGroup = controller.c;
                if (viewGroup != null) {
                    viewGroup.removeAllViews();
                }
                TestSuiteActivity testSuiteActivity = controller.a.get();
                if (testSuiteActivity != null) {
                    ViewGroup container = testSuiteActivity.getContainer();
                    if (container != null) {
                        container.removeView(controller.c);
                    }
                }
                controller.c = null;
                return;
            case 2:
                BaseDotsIndicator baseDotsIndicator = (BaseDotsIndicator) target;
                int ignoredConstant = BaseDotsIndicator.h;
                i_2.f(baseDotsIndicator, "this$0");
                // Adds or removes entries until a's size equals g.getCount(). With 3 entries and a
                // count of 5, a(0) and a(1) each run once.
                if (baseDotsIndicator.a.size() < baseDotsIndicator.g.getCount()) {
                    int count = baseDotsIndicator.g.getCount() - baseDotsIndicator.a.size();
                    for (int i = 0; i < count; i++) {
                        baseDotsIndicator.a(i);
                    }
                } else if (baseDotsIndicator.a.size() > baseDotsIndicator.g.getCount()) {
                    int size = baseDotsIndicator.a.size() - baseDotsIndicator.g.getCount();
                    for (int i = 0; i < size; i++) {
                        baseDotsIndicator.g();
                    }
                }
                baseDotsIndicator.f();
                Iterator<ImageView> it = baseDotsIndicator.a.iterator();
                while (it.hasNext()) {
                    d0_2.d0((int) baseDotsIndicator.d, (View) it.next());
                }
                // Only when g.c() holds is the listener attached and given the current position
                // with a zero offset.
                if (baseDotsIndicator.g.c()) {
                    BaseDotsIndicator.a_2 pager = baseDotsIndicator.g;
                    i_2.c(pager);
                    pager.d();
                    c_2 listener = baseDotsIndicator.b();
                    BaseDotsIndicator.a_2 listenerPager = baseDotsIndicator.g;
                    i_2.c(listenerPager);
                    listenerPager.e(listener);
                    BaseDotsIndicator.a_2 positionPager = baseDotsIndicator.g;
                    i_2.c(positionPager);
                    listener.b(0.0f, positionPager.a());
                    return;
                }
                return;
            case 3:
                ShowOperationState.c((ShowOperationState) target);
                return;
            case 4:
                ((IUnityAdsInitializationListener) target).onInitializationComplete();
                return;

            case 5:
                ModelCallback.dispatch((ModelCallback) target);
                return;
            case 6:
                com.vungle.ads.internal.util.a_2.a((com.vungle.ads.internal.util.a_2) target);
                return;
            case 7:
                MainActivity mainActivity = (MainActivity) target;
                int ignoredTab = MainActivity.DEFAULT_TAB;
                mainActivity.getClass();
                Intent intent = new Intent(mainActivity.getApplicationContext(), TodayStepService.class);
                // Below API 26 startForegroundService does not exist, so a plain start is used.
                if (Build.VERSION.SDK_INT < 26) {
                    mainActivity.startService(intent);
                    return;
                }
                // From API 26 a foreground start is tried first, and if it throws, a plain start
                // is tried. A second failure is only printed, so the caller never sees either
                // exception.
                try {
                    mainActivity.startForegroundService(intent);
                    return;
                } catch (Exception e) {
                    e.getMessage();
                    e.printStackTrace();
                    try {
                        mainActivity.startService(intent);
                        return;
                    } catch (Exception e2) {
                        e2.printStackTrace();
                        e.getMessage();
                        return;
                    }
                }
            default:
                // Visibility 0 is View.VISIBLE and 8 is View.GONE. c() is called and the view
                // hidden only when it is currently shown; a null or hidden view leaves everything
                // as is.
                HomeFragment homeFragment = ((ResetCountdownTimer) target).fragment;
                View view = homeFragment.congratsAnimation;
                if (view != null && view.getVisibility() == 0) {
                    homeFragment.congratsAnimation.c();
                    homeFragment.congratsAnimation.setVisibility(8);
                    return;
                }
                return;
        }
    }
}
