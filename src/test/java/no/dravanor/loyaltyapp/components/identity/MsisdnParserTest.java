/*
 * Exercises the default parser: it splits a number into country code and national part, returns
 * null from parse where parseStrict throws, and keeps its country list in an order of its own, not
 * the order countries were added.
 */
package no.dravanor.loyaltyapp.components.identity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import no.dravanor.loyaltyapp.components.identity.o1.MsisdnNumber;
import no.dravanor.loyaltyapp.components.identity.v1.CountryInfo;
import no.dravanor.loyaltyapp.components.identity.v1.InvalidNumberException;
import no.dravanor.loyaltyapp.components.identity.v1.MsisdnParser;
import no.dravanor.loyaltyapp.components.identity.v1.PhoneNumberParser;

@RunWith(RobolectricTestRunner.class)
public class MsisdnParserTest {
    private final PhoneNumberParser parser = MsisdnParser.createDefault();

    /**
     * The full number must be the plain concatenation, e.g. "47" + "91234567" gives "4791234567",
     * with no prefix or separator.
     */
    private static void assertNumber(MsisdnNumber number, String countryCode, String national) {
        assertEquals(countryCode, number.getCountryCode());
        assertEquals(national, number.getNationalNumber());
        assertEquals(countryCode + national, number.getFullNumber());
    }

    @Test
    public void parsesNorwegianAndSwedishMobiles() {
        assertNumber(parser.parse("4791234567"), "47", "91234567");
        assertNumber(parser.parse("46701234567"), "46", "701234567");
        assertNumber(parser.parseForCountry("46701234567", "46"), "46", "701234567");
    }

    @Test
    public void rejectsLandlinesLettersEmptyAndTheOtherCountry() throws Exception {
        // Each input must fail both ways: null from parse and InvalidNumberException from
        // parseStrict, which only MsisdnParser offers, hence the cast.
        for (String number : new String[]{"4722123456", "abcdefgh", ""}) {
            assertNull(number, parser.parse(number));
            try {
                ((MsisdnParser) parser).parseStrict(number);
                fail(number);
            } catch (InvalidNumberException expected) {
                // not a mobile number of a registered country
            }
        }
        // A valid number with code 47 is refused when the caller asks for code 46.
        assertNull(parser.parseForCountry("4791234567", "46"));
    }

    @Test
    public void defaultCountryAndOrderFollowCountryInfo() {
        assertEquals(CountryInfo.PRIMARY, parser.getDefaultCountry());
        assertEquals(Arrays.asList(CountryInfo.PRIMARY, CountryInfo.SECONDARY), parser.getCountries());
        // Adding SECONDARY before the defaults makes it the default country, yet getCountries
        // stays PRIMARY, SECONDARY with no duplicate.
        PhoneNumberParser swedenFirst = MsisdnParser.builder().addCountry(CountryInfo.SECONDARY).addDefaultCountries().build();
        assertEquals(CountryInfo.SECONDARY, swedenFirst.getDefaultCountry());
        assertEquals(Arrays.asList(CountryInfo.PRIMARY, CountryInfo.SECONDARY), swedenFirst.getCountries());
    }
}
