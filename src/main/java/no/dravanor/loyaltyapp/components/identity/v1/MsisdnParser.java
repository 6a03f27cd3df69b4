/*
 * Turns a digit string into an MsisdnNumber by trying it under each registered country's region
 * with libphonenumber. It keeps each result that is valid and fits that country's national
 * pattern. The builder collects the countries into a set, makes the first one added the default,
 * and on build sorts them into the parser's list; that order sets which candidate is tried first.
 * parseStrict then returns the first candidate whose country code equals the code read from the
 * input as an international number, and parseStrictForCountry matches a code the caller gives.
 * parse and parseForCountry call these and return null instead of throwing.
 */
package no.dravanor.loyaltyapp.components.identity.v1;

import android.util.Log;

import com.google.i18n.phonenumbers.NumberParseException;
import com.google.i18n.phonenumbers.PhoneNumberUtil;
import com.google.i18n.phonenumbers.Phonenumber.PhoneNumber;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import no.dravanor.loyaltyapp.components.identity.o1.MsisdnNumber;

/**
 * Parses MSISDN numbers against the set of registered countries.
 */
public final class MsisdnParser implements PhoneNumberParser {
    private static final String TAG = "MsisdnParser";

    private final List<CountryInfo> countries = new ArrayList<>();
    private final PhoneNumberUtil phoneUtil;
    /**
     * The builder sets this to the first country passed to addCountry, even if that country is
     * added again later; it stays null if no country is added.
     */
    private CountryInfo defaultCountry;

    public static class MsisdnParserBuilder {
        /**
         * A HashSet, so a country added twice, going by CountryInfo's equality, is tried only
         * once; the insertion order is lost and build sorts instead.
         */
        private final Set<CountryInfo> countrySet = new HashSet<>();
        /**
         * The builder fills this one parser instance directly, so each call to build returns the
         * same object.
         */
        private final MsisdnParser parser = new MsisdnParser();

        private MsisdnParserBuilder() {
        }

        public MsisdnParserBuilder addDefaultCountries() {
            // PRIMARY is added first, so it becomes the default unless another country was added
            // before this call.
            addCountry(CountryInfo.PRIMARY);
            addCountry(CountryInfo.SECONDARY);
            return this;
        }

        public MsisdnParserBuilder addCountry(CountryInfo countryInfo) {
            if (parser.defaultCountry == null) {
                parser.defaultCountry = countryInfo;
            }

            countrySet.add(countryInfo);
            return this;
        }

        private void prepare() {
        }

        public PhoneNumberParser build() {
            // The list is sorted by CountryInfo's natural ordering, and this order decides which
            // candidate parseStrict returns when several share a country code.
            parser.countries.addAll(countrySet);
            Collections.sort(parser.countries);
            prepare();
            return parser;
        }
    }

    public static MsisdnParserBuilder builder() {
        return new MsisdnParserBuilder();
    }

    public static PhoneNumberParser createDefault() {
        MsisdnParserBuilder builder = builder();
        builder.addDefaultCountries();
        return builder.build();
    }

    private MsisdnParser() {
        // shared phone number utility instance
        phoneUtil = PhoneNumberUtil.getInstance();
    }

    /**
     * matches() needs the whole national number, as a decimal string, to fit the pattern; a
     * partial match is rejected.
     */
    private boolean matchesPattern(MsisdnNumber parsed, CountryInfo country) {
        String s = parsed.getNationalNumber();
        return country.getNationalPattern().matcher(s).matches();
    }

    /**
     * One candidate per registered country under whose region the number is accepted, passes the
     * validity check and matches that country's national pattern. Empty when none qualifies. A NumberParseException
     * for one country is logged and skipped, so the remaining countries are still tried.
     */
    private List<MsisdnNumber> parseCandidates(String number) {
        List<MsisdnNumber> candidates = new ArrayList<>(countries.size());
        for (CountryInfo ci : countries) {
            try {
                String region = ci.getCountry().getRegionCode();
                // The region supplies the country code when the input has no leading plus; a parse
                // failure throws NumberParseException, caught below.
                PhoneNumber parsed = phoneUtil.parse(number, region);

                // check validity, including country code
                MsisdnImpl msisdn = new MsisdnImpl(parsed);
                if (phoneUtil.isValidNumber(parsed)) {
                    // check match against country inner pattern
                    if (matchesPattern(msisdn, ci)) {
                        candidates.add(msisdn);
                    }
                }
            } catch (NumberParseException e) {
                // The catch sits inside the loop, so a failure for one country does not stop the
                // others.
                Log.e(TAG, "Number cannot be parsed: " + e.toString());
            }
        }
        return candidates;
    }

    @Override
    public CountryInfo getDefaultCountry() {
        return defaultCountry;
    }

    @Override
    public MsisdnNumber parse(String number) {
        // Both exception types become null, so a caller that needs the reason must call
        // parseStrict.
        try {
            return parseStrict(number);
        } catch (ParserException | InvalidNumberException e) {
            return null;
        }
    }

    @Override
    public List<CountryInfo> getCountries() {
        // Returns the parser's own sorted list, not a copy.
        return countries;
    }

    @Override
    public MsisdnNumber parseForCountry(String number, String countryCode) {
        try {
            return parseStrictForCountry(number, countryCode);
        } catch (ParserException | InvalidNumberException e) {
            return null;
        }
    }

    /**
     * Throws InvalidNumberException when there is no candidate, when "+" + number with an empty
     * region raises NumberParseException, or when no candidate's country code equals the one taken from that form.
     * Otherwise the first match in country order wins.
     */
    public MsisdnNumber parseStrict(String number) throws ParserException, InvalidNumberException {
        List<MsisdnNumber> candidates = parseCandidates(number);

        if(candidates.size() <= 0){
            Log.e(TAG, "invalid number: "+ number);
            throw new InvalidNumberException("Invalid number: "+number);
        }

        try {
            // The input is read as though it already starts with its country code: "+" is put in
            // front and the empty region gives no default code, so the input's leading digits must
            // be that code.
            PhoneNumber phoneNumber = PhoneNumberUtil.getInstance().parse("+"+number, "");
            // String form, so it compares directly with getCountryCode(), which is also
            // String.valueOf(getCountryCode()).
            String countryCode = String.valueOf(phoneNumber.getCountryCode());
            // Candidates are checked in country order; for input starting "46", only a candidate
            // whose getCountryCode() is "46" is returned, even if another country's candidate
            // comes first.
            for (MsisdnNumber candidate : candidates) {
                if(candidate.getCountryCode().equals(countryCode)){
                    return candidate;
                }
            }
        } catch (NumberParseException e) {
            e.printStackTrace();
            throw new InvalidNumberException("Invalid number: "+number);
        }

        // Reached when candidates exist but none has the code read from the input.
        throw new InvalidNumberException("Invalid number: "+number);
    }

    public MsisdnNumber parseStrictForCountry(String number, String countryCode)
            throws ParserException, InvalidNumberException {
        List<MsisdnNumber> candidates = parseCandidates(number);

        if(candidates.size() <= 0){
            Log.e(TAG, "invalid number: "+ number);
            throw new InvalidNumberException("Invalid number: "+number);
        }

        try {
            for (MsisdnNumber candidate : candidates) {
                // countryCode must be bare digits in the same form getCountryCode() gives, such as
                // "47"; "+47" never matches.
                if(candidate.getCountryCode().equals(countryCode)){
                    return candidate;
                }
            }
            // This throw is caught by the catch below, which prints the stack trace and throws a
            // new InvalidNumberException with the same message, so the caller gets
            // InvalidNumberException either way.
            throw new InvalidNumberException("Invalid number: "+number);
        } catch (InvalidNumberException e) {
            e.printStackTrace();
            throw new InvalidNumberException("Invalid number: "+number);
        }
    }
}
