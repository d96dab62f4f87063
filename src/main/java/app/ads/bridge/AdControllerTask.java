/*
 * Defers a call on a controller until the task runs. Action 0 calls the controller class's static
 * d, and any other action passes the controller to b on the nested a_2$f class.
 */
package app.ads.bridge;

import com.inmobi.ads.controllers.a_2$f;

public final class AdControllerTask implements Runnable {

    public final com.inmobi.ads.controllers.a_2 controller;
    /**
     * Fixed at construction and the only other state, so running the task twice repeats the same
     * call.
     */
    public final int action;

    public AdControllerTask(com.inmobi.ads.controllers.a_2 controller, int i) {
        this.action = i;
        this.controller = controller;
    }

    @Override
    public final void run() {

        int i = this.action;
        com.inmobi.ads.controllers.a_2 controller = this.controller;

        switch (i) {
            case 0:
                com.inmobi.ads.controllers.a_2.d(controller);
                return;

            default:
                a_2$f.b(controller);
                return;

        }
    }

}
