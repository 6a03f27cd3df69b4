/*
 * A checked exception carrying only a message; callers must declare or catch it.
 */
package no.dravanor.loyaltyapp.components.identity.v1;

public class InvalidNumberException extends Exception {
    public InvalidNumberException(String message) {
        super(message);
    }
}
