/* Stand-in for Gemius' stream ProgramData (not served by any registry): the description of a
 * program (duration, name, type and custom parameters) announced to a Player. */
package com.gemius.sdk.stream;

import java.util.LinkedHashMap;
import java.util.Map;

public class ProgramData {

    public enum ProgramType {
        AUDIO,
        VIDEO
    }

    private int mDuration;
    private String mName;
    private ProgramType mProgramType;
    private final Map<String, String> mCustomParameters = new LinkedHashMap<>();

    public void setDuration(int duration) {
        mDuration = duration;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setProgramType(ProgramType programType) {
        mProgramType = programType;
    }

    public void addCustomParameter(String key, String value) {
        mCustomParameters.put(key, value);
    }

    @Override
    public String toString() {
        return mProgramType + " \"" + mName + "\" " + mDuration + "s " + mCustomParameters;
    }
}
