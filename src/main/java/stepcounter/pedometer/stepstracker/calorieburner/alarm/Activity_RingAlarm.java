/*
 * Full-screen alarm screen that wakes the display and appears over the lock screen. It shows the
 * current time and the alarm title from the launching intent, and plays a Lottie animation only
 * while visible. The snooze and cancel buttons each send a broadcast limited to this app and close
 * the screen. A receiver, registered for the activity's whole lifetime, closes it when the destroy
 * action is broadcast.
 */
package stepcounter.pedometer.stepstracker.calorieburner.alarm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.airbnb.lottie.LottieAnimationView;

import app.utils.LanguageHelper;

import java.time.LocalTime;
import java.util.Locale;
import java.util.Objects;

import stepcounter.pedometer.stepstracker.calorieburner.R;

public class Activity_RingAlarm extends androidx.appcompat.app.AppCompatActivity implements View.OnClickListener {

    public LottieAnimationView lottieView;
    @Override
    public void onClick(View v) {
        // setPackage limits delivery to receivers in this app. The screen finishes right after
        // sending, whichever button was pressed.
        if (v.getId() == R.id.snoozeButton) {
            Intent intent = new Intent("in.elradex.shakealarmclock.SNOOZE_ALARM");
            intent.setPackage(this.getPackageName());
            sendBroadcast(intent);
            finish();
        } else if (v.getId() == R.id.mTvCancel) {
            Intent intent = new Intent("in.elradex.shakealarmclock.CANCEL_ALARM");
            intent.setPackage(this.getPackageName());
            sendBroadcast(intent);
            finish();
        }
    }


    @Override
    public final void onCreate(@Nullable Bundle savedInstanceState) {
        // Window flags go on before super.onCreate and the layout, so the screen turns on and
        // shows above the keyguard. On API 27 and later the activity methods are also called, as
        // those flags are deprecated there.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_TURN_SCREEN_ON | WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON
                | WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD | WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O_MR1) {
            setTurnScreenOn(true);
            setShowWhenLocked(true);
        }
        super.onCreate(savedInstanceState);

        try {
            // A saved language of "ar" gives right-to-left layout and any other gives
            // left-to-right. The device language is the fallback, and any exception leaves the
            // default direction.
            String lang = LanguageHelper.getSavedLanguage(this, Locale.getDefault().getLanguage());
            if (lang.equals("ar")) {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_RTL);
            }else {
                getWindow().getDecorView().setLayoutDirection(View.LAYOUT_DIRECTION_LTR);
            }
        } catch (Exception err) {
            err.getMessage();
        }
        getWindow().setStatusBarColor(ContextCompat.getColor(this, R.color.color_status_bar_ring_alarm));

        setContentView(R.layout.activity_ring_alarm);

        lottieView = findViewById(R.id.mLottieAnimationView);
        TextView mTvTime = findViewById(R.id.mTvTime);
        TextView mTvTitle = findViewById(R.id.mTvTitle);
        Button mBtnSnooze = findViewById(R.id.snoozeButton);
        TextView mTvCancel = findViewById(R.id.mTvCancel);

        LocalTime time = LocalTime.now();
        // Shows the time the screen opened, zero padded (7:05 becomes "07:05"), and it is not
        // updated afterwards.
        mTvTime.setText(String.format(Locale.getDefault(), "%02d:%02d", time.getHour(), time.getMinute()));

        // Without extras the title keeps its layout text. With extras but no title, the header
        // string is shown instead.
        if (getIntent().getExtras() != null) {
            String alarmTitle = getIntent().getExtras().getString("com.example.alarmclock.ALARM_TITLE", null);

            if (alarmTitle != null) {
                // Only a given title on a small-screen device is shrunk to 15sp.
                if ((getResources().getConfiguration().screenLayout &
                        Configuration.SCREENLAYOUT_SIZE_MASK) == Configuration.SCREENLAYOUT_SIZE_SMALL) {
                    mTvTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                }
            }
            mTvTitle.setText(alarmTitle == null ? getString(R.string.strings_alarm_header) : alarmTitle);
        }
        mBtnSnooze.setOnClickListener(this);
        mTvCancel.setOnClickListener(this);

        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("in.elradex.shakealarmclock.DESTROY_RING_ALARM_ACTIVITY");
        // Registered here and removed in onDestroy, so the receiver lives exactly as long as the
        // activity.
        if (Build.VERSION.SDK_INT >= 26) {
            registerReceiver(dismissReceiver, intentFilter, Context.RECEIVER_NOT_EXPORTED);
        } else {
            registerReceiver(dismissReceiver, intentFilter);
        }
    }

    public final BroadcastReceiver dismissReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            // The action is checked again even though the filter only admits this one.
            if (Objects.equals(intent.getAction(), "in.elradex.shakealarmclock.DESTROY_RING_ALARM_ACTIVITY"))
                finish();
        }
    };

    @Override
    public final void onDestroy() {
        super.onDestroy();
        unregisterReceiver(dismissReceiver);
    }

    @Override
    public final void onPause() {
        // Pausing here and playing in onResume keeps the animation running only while the screen
        // is visible. Both rely on lottieView being set in onCreate.
        lottieView.pauseAnimation();
        super.onPause();
    }

    @Override
    public final void onResume() {
        lottieView.playAnimation();
        super.onResume();
    }
}
