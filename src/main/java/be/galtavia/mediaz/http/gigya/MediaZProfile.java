/*
 * Profile wrapper that reads and writes address, city, country and phone number on the Gigya
 * profile GSObject. Setters ignore null or empty input, which leaves any earlier value in place.
 * Getters return null when the key is missing.
 */
package be.galtavia.mediaz.http.gigya;

import android.text.TextUtils;

import com.gigya.socialize.GSKeyNotFoundException;
import com.gigya.socialize.GSObject;
import com.sollevia.gigya.model.Profile;

public class MediaZProfile extends Profile {

    // Gigya profile json attributes
    private static final String GS_CITY = "city";
    private static final String GS_COUNTRY = "country";
    /**
     * Key of the number inside the nested phones object, not a top-level profile key.
     */
    private static final String GS_PHONES_NUMBER = "number";

    public static final String GS_ADDRESS = "address";
    /**
     * These two keys are public because GigyaModule registers them as extra profile fields.
     */
    public static final String GS_PHONES = "phones";


    public MediaZProfile(GSObject profile, GSObject data) {
        super(profile, data);
    }

    public void setAddress(String address) {
        if(!TextUtils.isEmpty(address)) getProfileObject().put(GS_ADDRESS, address);
    }

    public String getAddress() {
        return getProfileObject().getString(GS_ADDRESS, null);
    }

    public void setCity(String city) {
        if(!TextUtils.isEmpty(city)) getProfileObject().put(GS_CITY, city);
    }

    public String getCity() {
        return getProfileObject().getString(GS_CITY, null);
    }

    public void setCountry(String country) {
        if(!TextUtils.isEmpty(country)) getProfileObject().put(GS_COUNTRY, country);
    }

    public String getCountry() {
        return getProfileObject().getString(GS_COUNTRY, null);
    }

    public void setPhoneNumber(String phoneNumber) {
        if(!TextUtils.isEmpty(phoneNumber)) {
            // Replaces the whole phones entry with an object that holds only the number.
            GSObject gsPhoneNumber = new GSObject();
            gsPhoneNumber.put(GS_PHONES_NUMBER, phoneNumber);
            getProfileObject().put(GS_PHONES, gsPhoneNumber);
        }
    }

    public String getPhoneNumber() {
        String number = null;
        try {
            // getObject throws GSKeyNotFoundException when the profile has no phones entry. The
            // catch turns that case into a null result.
            number = getProfileObject().getObject(GS_PHONES).getString(GS_PHONES_NUMBER, null);
        } catch (GSKeyNotFoundException e) {
            // nothing todo
        }
        return number;
    }

    @Override
    public GSObject getProfileObject() {
        return super.getProfileObject();
    }
}
