/*
 * Wraps a controller and an action code as a Runnable that calls the controller class's static t
 * for code 0, or o for any other code.
 */
package app.ads.bridge;

public final class AdEventRunnable implements Runnable {

    public final com.inmobi.ads.controllers.e_2 controller;
    public final int action;

    public AdEventRunnable(com.inmobi.ads.controllers.e_2 controller, int i) {
        this.action = i;
        this.controller = controller;
    }

    @Override
    public final void run() {
        int i = this.action;
        com.inmobi.ads.controllers.e_2 controller = this.controller;
        // Every nonzero code, not just 1, falls to o.
        switch (i) {
            case 0:
                com.inmobi.ads.controllers.e_2.t(controller);
                return;

            default:
                com.inmobi.ads.controllers.e_2.o(controller);
                return;

        }
    }

}
