/*
 * Implements four callback interfaces in one object so a single class can serve different callers;
 * each method casts b to the type its caller supplied, so using an instance through the wrong
 * interface throws ClassCastException. Confirming a delete splits the work between doInBackground,
 * which removes the stored records, and run, which updates the list.
 */
package androidx.fragment.app;

import android.app.Activity;
import android.content.Intent;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import java.util.ArrayList;

import alarm.model.ParcelableStats;

import app.ads2.AdManager;
import app.base.ActivityResultHelper;
import app.dialog.ConfirmDialog;
import app.home.HomeFragment;
import app.home.ResetStepResultListener;

import db.AlarmDao;
import db.DailyRecord;

import presenter.AchievementPresenter;

import stepcounter.pedometer.stepstracker.calorieburner.ui.intro.IntroActivity;
import stepcounter.pedometer.stepstracker.calorieburner.ui.week.WeekActivity;

/**
 * Callback shared by several screens; `a` picks the action and `b` is the object it acts on.
 * 21: ActivityResultHelper result, 23/28: close the screen after its ad (ChartActivity,
 * StepLengthActivity), 25: Home history after its ad, 27: IntroActivity back from the payment
 * screen. As a ConfirmDialog listener (WeekActivity delete) `a` is the row position instead.
 */
public final class s0_2 implements ActivityResultCallback<ActivityResult>, ActivityResultHelper.ResultCallback,
        AdManager.AdClosedCallback, ConfirmDialog.ConfirmListener {

    public final int a;
    public final Object b;

    /**
     * The target comes first and the kind second, the reverse of the order in the constructors of
     * e_2, g and q0_2.
     */
    public s0_2(Object target, int type) {
        this.a = type;
        this.b = target;
    }

    @Override
    public final void onActivityResult(ActivityResult result) {
        ActivityResultHelper helper = (ActivityResultHelper) this.b;
        // The callback set by the last launch gets the result; with none set it is dropped.
        if (helper.callback != null) {
            helper.callback.onResult(result);
        }
    }

    @Override
    public final void onResult(Object output) {
        IntroActivity introActivity = (IntroActivity) this.b;
        // Whatever the payment screen returned, the intro goes on to the next screen.
        introActivity.openNextScreen();
    }

    @Override
    public final void onAdClosed() {
        // Only kind 25 opens a screen; every other kind finishes b, which must then be an
        // Activity.
        switch (this.a) {
            case 25:
                HomeFragment fragment = (HomeFragment) this.b;
                // The history screen returns RESULT_OK after a reset, which resets today's steps.
                Intent intent = new Intent(fragment.listener, WeekActivity.class);
                fragment.resultLauncher.launch(intent, new ResetStepResultListener(fragment));
                return;
            default:
                ((Activity) this.b).finish();
                return;
        }
    }

    @Override
    public final void onConfirm() {
        final WeekActivity weekActivity = (WeekActivity) this.b;
        // Here a is a row index into dataList, read once on the calling thread; the row object
        // itself is captured, so the later removal targets the same item even if indices shift.
        final int position = this.a;
        final ParcelableStats row = weekActivity.dataList.get(position);
        weekActivity.syncManager.execute(new AchievementPresenter.BackgroundTask() {
            @Override
            public void doInBackground() {
                // Every stored row of that day is deleted.
                AlarmDao dao = new AlarmDao(weekActivity);
                // Records are looked up by the row's name through getStepRecordsByDay; an empty
                // result deletes nothing.
                ArrayList<DailyRecord> records = dao.getStepRecordsByDay(row.name);
                for (DailyRecord record : records) {
                    dao.deleteStepRecord(record);
                }
            }

            @Override
            public void run() {
                // A screen that is already finishing skips the list and summary update.
                if (weekActivity.isFinishing()) {
                    return;
                }
                weekActivity.dataList.remove(row);
                weekActivity.adapter.notifyDataSetChanged();
                // The summary is recomputed from the trimmed list, so the totals no longer include
                // the deleted day.
                WeekActivity.updateSummary(weekActivity, weekActivity.dataList);
            }
        });
    }
}
