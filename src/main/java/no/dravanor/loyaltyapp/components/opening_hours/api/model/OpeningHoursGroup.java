/*
 * Gson model of one named group of opening hours: "name" and "hours" are filled from the JSON keys
 * of the same names and exposed read-only.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class OpeningHoursGroup {
    @Expose
    @SerializedName("name")
    private String name;
    @Expose
    @SerializedName("hours")
    private List<DailyHours> hours;

    public List<DailyHours> getHours() {
        return hours;
    }

    public String getName() {
        return name;
    }
}
