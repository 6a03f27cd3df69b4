/*
 * Exposes a layout id as a constant; the private constructor prevents instances.
 */
package no.dravanor.loyaltyapp.components.identity;

public final class LayoutIds {
    public static final int activity_verify_channel = R.layout.activity_verify_channel;

    private LayoutIds() {
    }
}
