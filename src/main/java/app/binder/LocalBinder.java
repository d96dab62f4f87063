package app.binder;

import android.os.Binder;

/**
 * The Binder a service in this process returns from onBind; a client bound in the same process
 * reaches the service through its subclass (TodayStepService.ServiceBinder).
 */
public class LocalBinder extends Binder {
}
