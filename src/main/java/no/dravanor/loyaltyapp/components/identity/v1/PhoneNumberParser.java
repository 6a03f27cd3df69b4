/*
 * Parsing contract over CountryInfo; failures come back as null, since no method declares
 * InvalidNumberException or ParserException, and getCountries lists the countries parse accepts.
 */
package no.dravanor.loyaltyapp.components.identity.v1;

import java.util.List;

import no.dravanor.loyaltyapp.components.identity.o1.MsisdnNumber;

public interface PhoneNumberParser {
    CountryInfo getDefaultCountry();

    /** The number, or null when it is not a mobile number of a registered country. */
    MsisdnNumber parse(String number);

    List<CountryInfo> getCountries();

    /** As parse, but only for the country whose calling code is countryCode. */
    MsisdnNumber parseForCountry(String number, String countryCode);
}
