/*
 * A checked exception carrying only a message, separate from InvalidNumberException.
 */
package no.dravanor.loyaltyapp.components.identity.v1;

public class ParserException extends Exception {
    public ParserException(String message) {
        super(message);
    }
}
