/*
 * Deferred runnable: every value of a reaches the one branch, which casts e to Runnable and runs
 * it, so e must hold a Runnable or run() throws ClassCastException.
 */
package androidx.emoji2.text;

/**
 * Runnable with three captured values; `a` picks the action. 19 (and any other kind): the power
 * menu's deferred show, posted to the anchor view so it runs once the anchor is laid out; `e` is
 * the show runnable.
 */
public final class g implements Runnable {

    public final int a;
    public final Object b;
    public final Object c;
    public final Object e;

    /**
     * Stores its four arguments as given, kind first.
     */
    public g(int type, Object menu, Object anchor, Object show) {
        this.a = type;
        this.b = menu;
        this.c = anchor;
        this.e = show;
    }

    @Override
    public final void run() {
        switch (this.a) {
            case 19:
            default:
                // The menu window drops down from the anchor.
                ((Runnable) this.e).run();
                return;
        }
    }
}
