/*
 * Fixed badge settings for the contact button: it is always enabled, and large counts are capped
 * for display.
 */
package com.didi.sdk.business.api;

/** Whether the contact button shows its unread count, and how. */
public class ContactConfig {

    private static final ContactConfig INSTANCE = new ContactConfig();

    private final boolean enabled = true;

    public static ContactConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        return enabled;
    }

    /** The count as shown on the badge: "99+" above 99. */
    public String getText(int count) {
        // 7 gives "7" and 120 gives "99+"; zero and negative counts pass through unchanged.
        return count > 99 ? "99+" : String.valueOf(count);
    }
}
