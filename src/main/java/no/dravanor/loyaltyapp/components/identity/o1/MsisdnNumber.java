/*
 * Returned by PhoneNumberParser, whose parse methods give null instead of an instance on failure.
 */
package no.dravanor.loyaltyapp.components.identity.o1;

/**
 * A parsed mobile number: country code and national number as digits, and both joined.
 */
public interface MsisdnNumber {
    String getNationalNumber();

    String getCountryCode();

    String getFullNumber();
}
