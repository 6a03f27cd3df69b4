/*
 * Wraps a libphonenumber PhoneNumber as an MsisdnNumber, copying it in the constructor and giving
 * the country code, the national number and both joined together as decimal strings.
 */
package no.dravanor.loyaltyapp.components.identity.v1;

import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import no.dravanor.loyaltyapp.components.identity.o1.MsisdnNumber;

class MsisdnImpl implements MsisdnNumber {
    // Held, not extended: PhoneNumber's own getNationalNumber()/getCountryCode() return numbers.
    private final PhoneNumber number = new PhoneNumber();

    public MsisdnImpl(PhoneNumber from) {
        number.mergeFrom(from);
    }

    @Override
    public String getNationalNumber() {
        // Made from the long the library stores, so a leading zero is not part of this string.
        return String.valueOf(number.getNationalNumber());
    }

    @Override
    public String getCountryCode() {
        return String.valueOf(number.getCountryCode());
    }

    @Override
    public String getFullNumber() {
        // There is no separator or plus sign: country code 47 and national number 12345678 give
        // "4712345678".
        return getCountryCode()
                .concat(getNationalNumber());
    }
}
