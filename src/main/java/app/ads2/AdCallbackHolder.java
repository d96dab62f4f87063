/*
 * Three public flags, loading, loaded and showed, that AdManager and AdManager2 share with their
 * load callbacks to track one ad; toString prints them.
 */
package app.ads2;

public final class AdCallbackHolder {
    public boolean showed = false;
    public boolean loading = false;
    public boolean loaded = false;

    @Override
    public final String toString() {
        return new StringBuilder("StateOption{isLoading=")
                .append(loading)
                .append(", isLoaded=")
                .append(loaded)
                .append(", isShowed=").append(showed).append('}').toString();
    }


}
