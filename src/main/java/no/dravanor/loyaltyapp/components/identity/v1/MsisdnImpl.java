package no.dravanor.loyaltyapp.components.identity.v1;

import d.c.d.a.m_2;

import no.dravanor.loyaltyapp.components.identity.o1.MsisdnNumber;

/**
 * Exposes the parsed fields as strings. getFullNumber joins code and national number with no "+"
 * or separator: "47" and "12345678" give "4712345678".
 */
class MsisdnImpl extends m_2 implements MsisdnNumber {

    public MsisdnImpl(m_2 from) {
        w(from);
    }

    @Override
    public String getNationalNumber() {
        return String.valueOf(j());
    }

    @Override
    public String getCountryCode() {
        return String.valueOf(g());
    }

    @Override
    public String getFullNumber() {
        return getCountryCode()
                .concat(getNationalNumber());
    }
}
