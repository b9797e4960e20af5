package be.galtavia.mediaz.model;

/**
 * A piece of HTML embedded in an article's detail, appended after its description.
 */
public class Embed {

    private String mCode;

    public Embed() {
    }

    public String getCode() {
        return mCode;
    }

    public void setCode(String code) {
        mCode = code;
    }
}
