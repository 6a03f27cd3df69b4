/*
 * Pairs each accepted country with its region code and a pattern for its national numbers,
 * compiled once when the enum loads.
 */
package no.dravanor.loyaltyapp.components.identity.v1;

import java.util.regex.Pattern;

/**
 * The countries whose mobile numbers are accepted, in the order they are tried.
 */
public enum CountryInfo {
    /**
     * Eight digits beginning with 4 or 9, so 41234567 fits and 31234567 does not.
     */
    PRIMARY(Country.NORWAY, "[49]\\d{7}"),
    /**
     * Nine digits: 7, then one of 0, 2, 3, 6 or 9, then seven more, as in 701234567.
     */
    SECONDARY(Country.SWEDEN, "7[02369]\\d{7}");

    public enum Country {
        NORWAY("NO"),
        SWEDEN("SE");

        private final String regionCode;

        Country(String regionCode) {
            this.regionCode = regionCode;
        }

        public String getRegionCode() {
            return regionCode;
        }
    }

    private final Country country;
    private final Pattern nationalPattern;

    CountryInfo(Country country, String nationalPattern) {
        this.country = country;
        this.nationalPattern = Pattern.compile(nationalPattern);
    }

    public Country getCountry() {
        return country;
    }

    /** Matches the national number of the country's mobile numbers. */
    public Pattern getNationalPattern() {
        return nationalPattern;
    }
}
