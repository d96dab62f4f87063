/*
 * Wraps a delegate and an action code as a Runnable: running it calls the delegate class's static
 * A for code 0, or D for any other code.
 */
package app.ads.bridge;

public final class AdDelegateRunnable implements Runnable {

    public final int action;
    public final com.inmobi.ads.controllers.d_2 delegate;

    public AdDelegateRunnable(com.inmobi.ads.controllers.d_2 delegate, int i) {
        this.action = i;
        this.delegate = delegate;
    }

    @Override
    public final void run() {
        int i = this.action;
        com.inmobi.ads.controllers.d_2 delegate = this.delegate;
        // No range check is made; 1, 5 or -1 all reach D.
        switch (i) {
            case 0:
                com.inmobi.ads.controllers.d_2.A(delegate);
                return;
            default:
                com.inmobi.ads.controllers.d_2.D(delegate);
                return;
        }
    }
}
