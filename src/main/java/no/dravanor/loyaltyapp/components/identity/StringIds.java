/*
 * Exposes two string resource ids as constants under these names; the class cannot be
 * instantiated.
 */
package no.dravanor.loyaltyapp.components.identity;

public final class StringIds {
    public static final int dialog_login_required_message = R.string.dialog_login_required_message;
    public static final int identity_verification_link_verified = R.string.identity_verification_link_verified;

    private StringIds() {
    }
}
