/*
 * Pairs a profile gender value with a display label; toString returns only the label, so anything
 * that renders the object as text shows that label.
 */
package be.galtavia.mediaz.model;

import com.sollevia.gigya.model.Profile;

public class Gender {

    private Profile.Gender mGender;
    private String mLabel;

    public Gender(Profile.Gender gender, String label) {
        mGender = gender;
        mLabel = label;
    }

    public Profile.Gender getGender() {
        return mGender;
    }

    public String getLabel() {
        return mLabel;
    }

    @Override
    public String toString() {
        return mLabel;
    }
}
