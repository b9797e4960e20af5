package be.galtavia.mediaz.model;

/**
 * A form field that must be filled: its label, shown in the error, and the value typed.
 */
public class MandatoryField {

    private String mName;
    private String mValue;

    public MandatoryField(String name, String value) {
        mName = name;
        mValue = value;
    }

    public String getName() {
        return mName;
    }

    public String getValue() {
        return mValue;
    }
}
