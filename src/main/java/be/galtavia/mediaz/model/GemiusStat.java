/*
 * Adds five descriptive strings (section, content type, sub-content type, source type, TV link) to
 * the shared event strings and makes them parcelable. The parent's four strings are written and
 * read first, then these five in one fixed order, so writeToParcel and the Parcel constructor must
 * change together. LiveShow holds one of these and parcels it as a nested object.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

public class GemiusStat extends GemiusEvent {

    private String mSection;
    private String mContentType;
    private String mSubContentType;
    private String mSourceType;
    private String mTvLink;

    public String getSection() {
        return mSection;
    }

    public void setSection(final String section) {
        mSection = section;
    }

    public String getContentType() {
        return mContentType;
    }

    public void setContentType(final String contentType) {
        mContentType = contentType;
    }

    public String getSubContentType() {
        return mSubContentType;
    }

    public void setSubContentType(final String subContentType) {
        mSubContentType = subContentType;
    }

    public String getSourceType() {
        return mSourceType;
    }

    public void setSourceType(final String sourceType) {
        mSourceType = sourceType;
    }

    public String getTvLink() {
        return mTvLink;
    }

    public void setTvLink(final String tvLink) {
        mTvLink = tvLink;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Prints this class's five fields, then a space and the parent's text, e.g.
     * "GemiusStat{mSection='news', ...} GemiusEvent{mLang='fr', ...}".
     */
    @Override
    public String toString() {
        return "GemiusStat{" +
            "mSection='" + mSection + '\'' +
            ", mContentType='" + mContentType + '\'' +
            ", mSubContentType='" + mSubContentType + '\'' +
            ", mSourceType='" + mSourceType + '\'' +
            ", mTvLink='" + mTvLink + '\'' +
            "} " + super.toString();
    }

    public GemiusStat() {
    }

    @Override
    public void writeToParcel(final Parcel dest, final int flags) {
        // The parent strings come first; the constructor's super(in) call consumes them in the
        // same order before section is read.
        super.writeToParcel(dest, flags);
        dest.writeString(this.mSection);
        dest.writeString(this.mContentType);
        dest.writeString(this.mSubContentType);
        dest.writeString(this.mSourceType);
        dest.writeString(this.mTvLink);
    }

    protected GemiusStat(final Parcel in) {
        super(in);
        this.mSection = in.readString();
        this.mContentType = in.readString();
        this.mSubContentType = in.readString();
        this.mSourceType = in.readString();
        this.mTvLink = in.readString();
    }

    /**
     * Hides the parent CREATOR so that a nested readParcelable, as in LiveShow, rebuilds a
     * GemiusStat with all nine strings.
     */
    public static final Parcelable.Creator<GemiusStat> CREATOR
        = new Parcelable.Creator<GemiusStat>() {
        @Override
        public GemiusStat createFromParcel(final Parcel source) {
            return new GemiusStat(source);
        }

        @Override
        public GemiusStat[] newArray(final int size) {
            return new GemiusStat[size];
        }
    };
}
