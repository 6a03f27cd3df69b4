/*
 * Gson model of the API answer, three lists of DailyHours and one of OpeningHoursGroup. A list
 * missing from the JSON stays null, not empty, and the getters return the stored list itself, so a
 * caller's changes show in this object.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * Gson model for the mall's opening hours: the regular week, exceptional days, and the shops with
 * their own hours (by week, and for today).
 */
public class OpeningHoursResponse {
    @Expose
    @SerializedName("openingHours")
    private List<DailyHours> openingHours;
    @Expose
    @SerializedName("exceptionalDays")
    private List<DailyHours> exceptionalDays;
    /**
     * Unlike the other lists, each element is an OpeningHoursGroup rather than a single
     * DailyHours.
     */
    @Expose
    @SerializedName("exceptionalShops")
    private List<OpeningHoursGroup> exceptionalShops;
    @Expose
    @SerializedName("todayExceptionalShops")
    private List<DailyHours> todayExceptionalShops;

    public List<DailyHours> getOpeningHours() {
        return openingHours;
    }

    public List<DailyHours> getExceptionalDays() {
        return exceptionalDays;
    }

    public List<OpeningHoursGroup> getExceptionalShops() {
        return exceptionalShops;
    }

    public List<DailyHours> getTodayExceptionalShops() {
        return todayExceptionalShops;
    }
}
