/*
 * Picks the string by exception type: any IOException, subclasses included, gives error_network,
 * and every other throwable, null too, gives error_general, resolved through the held context.
 */
package no.dravanor.loyaltyapp.components.common.ui;

import android.content.Context;

import java.io.IOException;

import no.dravanor.loyaltyapp.R;

/**
 * The message shown for a failure: a network failure gets its own, anything else a general one.
 */
public class ErrorMessageFactory {
    private final Context context;

    public ErrorMessageFactory(Context context) {
        this.context = context;
    }

    public String getMessage(Throwable throwable) {
        return context.getString(throwable instanceof IOException ? R.string.error_network : R.string.error_general);
    }
}
