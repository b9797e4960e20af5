package be.galtavia.mediaz.http.model;

/**
 * A stamp as the settings give it: its id, matched against an article's stamp, its colour as a
 * hex String ("#RRGGBB") and its label.
 */
public class StampSettings {

    private String mId;
    private String mColor;
    private String mLabel;

    public StampSettings() {
    }

    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    public String getColor() {
        return mColor;
    }

    public void setColor(String color) {
        mColor = color;
    }

    public String getLabel() {
        return mLabel;
    }

    public void setLabel(String label) {
        mLabel = label;
    }
}
