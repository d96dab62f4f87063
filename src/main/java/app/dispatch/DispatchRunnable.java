package app.dispatch;

import android.app.ApplicationExitInfo;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowInsets;

import com.inmobi.media.b9_2;
import com.inmobi.media.c9_2;
import com.inmobi.media.h9_2;
import com.inmobi.media.k6_2;
import com.inmobi.media.l9_2;
import com.inmobi.media.p3_2;
import com.inmobi.media.s0_2;
import com.ironsource.environment.thread.IronSourceThreadManager;
import com.ironsource.ld;
import com.ironsource.mediationsdk.ads.nativead.LevelPlayNativeAd;
import com.ironsource.mediationsdk.adunit.adapter.utility.AdInfo;
import com.ironsource.mediationsdk.testSuite.TestSuiteActivity;
import com.ironsource.yc;
import com.skydoves.powermenu.AbstractPowerMenu;
import com.unity3d.ads.UnityAds;
import com.unity3d.services.ads.operation.show.ShowOperationState;
import com.vungle.ads.j1_2;
import com.vungle.ads.q_2;
import com.vungle.ads.q_2$a;

import alarm.model.Alarm;

import callback.ModelCallback;

import db.AlarmDatabase;
import db.AlarmDatabaseImpl;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.atomic.AtomicReference;

import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_SnoozeAlarm;
import stepcounter.pedometer.stepstracker.calorieburner.alarm.Service_UpdateAlarm;

import tasks.IndexedTask;

/**
 * One Runnable serving many unrelated tasks. kind picks the task and fixes the runtime types of
 * arg1 and arg2. A mismatch only throws ClassCastException when run executes, not at construction.
 */
public final class DispatchRunnable implements Runnable {
    public final int kind;
    public final Object arg2;

    public final Object arg1;

    public DispatchRunnable(int kind, Object arg1, Object arg2) {
        this.kind = kind;

        this.arg1 = arg1;
        this.arg2 = arg2;
    }

    @Override
    public void run() {
        switch (kind) {
            case 0:
                k6_2.a((k6_2) arg1, (h9_2) arg2);
                break;
            case 1:
                l9_2.a((b9_2) arg1, (c9_2) arg2);
                break;
            case 2:
                p3_2.a((WindowInsets) arg1, (Context) arg2);
                break;
            case 3:
                s0_2.a((s0_2) arg1, (ApplicationExitInfo) arg2);
                break;
            case 4: {
                Runnable runnable = (Runnable) arg1;
                CountDownLatch latch = (CountDownLatch) arg2;
                IronSourceThreadManager manager = IronSourceThreadManager.INSTANCE;
                // The runnable runs first, and only then is the latch handed to IndexedTask. If
                // the runnable throws, the latch step is skipped.
                runnable.run();
                new IndexedTask(latch, 26).run();
                break;
            }
            case 5: {
                ld webViewHolder = (ld) arg1;
                String script = (String) arg2;
                // The script runs by loading a javascript: URL into the holder's WebView. WebView
                // calls belong on the thread that owns the view.
                webViewHolder.c.loadUrl("javascript:".concat(script));
                break;
            }
            case 6:
                LevelPlayNativeAd.e((LevelPlayNativeAd) arg1, (AdInfo) arg2);
                break;
            case 7: {
                com.ironsource.sdk.controller.v_2 controller = (com.ironsource.sdk.controller.v_2) arg1;
                String value = (String) arg2;
                String message = new com.ironsource.sdk.controller.m_2.b_2(value, controller.r()).a();
                controller.T.a(message);
                break;
            }
            case 8: {
                yc suite = (yc) arg1;
                TestSuiteActivity activity = (TestSuiteActivity) arg2;
                ViewGroup container = suite.c;
                if (container != null) {
                    // suite.d goes into suite.c before suite.c is attached to the activity's
                    // container.
                    container.addView(suite.d);
                }
                activity.getContainer().addView(suite.c);
                break;
            }
            case 9: {
                AbstractPowerMenu menu = (AbstractPowerMenu) arg1;
                View anchor = (View) arg2;
                menu.showAsDropDown(anchor);
                break;
            }
            case 10:
                ShowOperationState.a((ShowOperationState) arg1, (UnityAds.UnityAdsShowCompletionState) arg2);
                break;
            case 11:
                ShowOperationState.b((ShowOperationState) arg1, (String) arg2);
                break;
            case 12:
                q_2$a.b((q_2) arg1, (j1_2) arg2);
                break;
            case 13:
                com.vungle.ads.internal.network.e_2.b((com.vungle.ads.internal.network.e_2) arg1, (String) arg2);
                break;
            case 14:
                ModelCallback.notifyResult((ModelCallback) arg1, (String) arg2);
                break;
            case 15: {
                Service_SnoozeAlarm service = (Service_SnoozeAlarm) arg1;
                AlarmDatabase database = (AlarmDatabase) arg2;
                Alarm alarm = new Alarm();
                // A fresh Alarm carrying only the stored id and enabled=false is written, so the
                // update turns that alarm off by id.
                alarm.id = service.extras.getInt("in.elradex.shakealarmclock.OLD_ALARM_ID");
                alarm.enabled = false;
                ((AlarmDatabaseImpl) database).update(alarm);
                break;
            }
            // Kind 16 and every unlisted kind land here, so an out-of-range kind runs this task.
            case 16:
            default: {
                Service_UpdateAlarm service = (Service_UpdateAlarm) arg1;
                AtomicReference reference = (AtomicReference) arg2;
                // The alarms are copied into a new list before publishing, so the reader holds a
                // list separate from the one the database returned.
                reference.set(new ArrayList<>(service.database.getAlarms()));
            }
        }
    }
}
