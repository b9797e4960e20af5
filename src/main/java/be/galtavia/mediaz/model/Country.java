/*
 * Holds a country's code, label and prefix, which are set by the constructor or filled by Gson
 * under the serialized names code, label and prefix; the class has no setters.
 */
package be.galtavia.mediaz.model;

import be.galtavia.mediaz.model.interfaces.LabelledItem;

import com.google.gson.annotations.SerializedName;

public class Country implements LabelledItem
{
    @SerializedName("code")
    private String mCode;

    @SerializedName("label")
    private String mLabel;

    @SerializedName("prefix")
    private String mPrefix;

    public Country(String code,
                   String label,
                   String prefix)
    {
        mCode = code;
        mLabel = label;
        mPrefix = prefix;
    }

    public String getCode()
    {
        return mCode;
    }

    @Override
    public String getLabel()
    {
        return mLabel;
    }

    public String getPrefix()
    {
        return mPrefix;
    }

    /**
     * Returns the label rather than the code, so string conversion shows the same text as
     * getLabel.
     */
    @Override
    public String toString()
    {
        return mLabel;
    }
}
