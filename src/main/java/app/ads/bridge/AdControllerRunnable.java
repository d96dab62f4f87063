/*
 * Packages a controller, a response and an action code into a Runnable that forwards the response
 * to one of two static methods on the controller class when run: code 0 calls b, and any other
 * code calls c.
 */
package app.ads.bridge;

import com.inmobi.media.gb_2;

public final class AdControllerRunnable implements Runnable {

    public final com.inmobi.ads.controllers.a_2 controller;
    public final gb_2 response;
    /**
     * Only 0 is tested, so every other value, negative ones included, takes the default branch.
     */
    public final int action;

    public AdControllerRunnable(com.inmobi.ads.controllers.a_2 controller,
                                gb_2 response, int i) {
        this.action = i;
        this.controller = controller;
        this.response = response;
    }

    @Override
    public final void run() {
        int i = this.action;
        gb_2 response = this.response;
        com.inmobi.ads.controllers.a_2 controller =
                this.controller;
        switch (i) {
            case 0:
                com.inmobi.ads.controllers.a_2.b(controller, response);
                return;
            default:
                com.inmobi.ads.controllers.a_2.c(controller, response);
                return;
        }
    }

}
