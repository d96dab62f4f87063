/*
 * Single setter for the purchase expiry; its boxed Long lets callers pass null.
 */
package preferences;

/** Where a purchase's expiry time is kept (AppPreferencesImpl). */
public interface PreferencesStore {
    void setPurchaseTime(Long value);
}
