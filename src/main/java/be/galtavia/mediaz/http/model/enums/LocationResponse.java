/*
 * Holds one location as Gson parses it from a JSON object whose keys match the SerializedName
 * annotations, and turns it into the app's Location model. Latitude and longitude arrive as
 * strings and become floats only inside toLocation.
 */
package be.galtavia.mediaz.http.model.enums;

import be.galtavia.mediaz.model.Location;

import com.google.gson.annotations.SerializedName;

/**
 * Used to parse a location response result
 */

public class LocationResponse {
    @SerializedName("latitude")
    private String mLatitude;
    @SerializedName("longitude")
    private String mLongitude;
    @SerializedName("name")
    private String mName;
    @SerializedName("street")
    private String mStreet;
    /**
     * A missing zip key leaves this int at 0 instead of null.
     */
    @SerializedName("zip")
    private int mZip;
    @SerializedName("city")
    private String mCity;
    @SerializedName("country")
    private String mCountry;

    public Location toLocation() {
        Location location = new Location();
        location.setName(mName);
        location.setStreet(mStreet);
        location.setZip(mZip);
        location.setCity(mCity);
        location.setCountry(mCountry);
        // Float.valueOf throws NumberFormatException for a non-numeric string and
        // NullPointerException when the key was absent, so toLocation fails instead of returning a
        // partial Location.
        location.setLatitude(Float.valueOf(mLatitude));
        location.setLongitude(Float.valueOf(mLongitude));

        return location;
    }

}
