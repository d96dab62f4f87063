/*
 * Carries a request status alongside a controller so a later run passes both to a static method on
 * the controller class: code 0 calls k, and any other code calls q.
 */
package app.ads.bridge;

import com.inmobi.ads.InMobiAdRequestStatus;

public final class AdStatusRunnable implements Runnable {
    public final com.inmobi.ads.controllers.e_2 controller;
    public final int action;
    /**
     * Passed through unchanged; this class never inspects it, so a null status reaches the called
     * method as null.
     */
    public final InMobiAdRequestStatus status;

    public AdStatusRunnable(com.inmobi.ads.controllers.e_2 controller,
                            InMobiAdRequestStatus status, int i) {
        this.action = i;
        this.controller = controller;
        this.status = status;
    }

    @Override
    public final void run() {

        int i = this.action;
        InMobiAdRequestStatus status = this.status;
        com.inmobi.ads.controllers.e_2 controller =
                this.controller;
        // The status is read before the switch, so both branches receive the same value.
        switch (i) {
            case 0:
                com.inmobi.ads.controllers.e_2.k(controller, status);
                return;
            default:
                com.inmobi.ads.controllers.e_2.q(controller, status);
                return;
        }
    }
}
