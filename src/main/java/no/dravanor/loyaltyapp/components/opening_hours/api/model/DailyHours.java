/*
 * Gson fills the fields from the JSON names; a missing string stays null and a missing closed
 * stays false.
 */
package no.dravanor.loyaltyapp.components.opening_hours.api.model;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * Gson model for one day's hours, such as "9:00-21:00"; label names an exceptional day or shop.
 */
public class DailyHours {
    @Expose
    @SerializedName("day")
    private String day;
    @Expose
    @SerializedName("hours")
    private String hours;
    /**
     * False when absent, so a day counts as open unless the JSON says otherwise.
     */
    @Expose
    @SerializedName("closed")
    private boolean closed;
    @Expose
    @SerializedName("label")
    private String label;

    public String getDay() {
        return day;
    }

    public String getHours() {
        return hours;
    }

    public boolean isClosed() {
        return closed;
    }

    public String getLabel() {
        return label;
    }
}
