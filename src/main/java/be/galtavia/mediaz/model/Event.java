/*
 * Holds one agenda event and answers SearchResultItem through getId, getTitle, getShareUrl and
 * getImageUrl. The type and link lists are read only through hasType/getFirstType and
 * hasLink/getFirstLink, which turn a null or empty list into a null result. writeToParcel and the
 * Parcel constructor are a pair over the same fourteen values in the same order, with dates as
 * epoch milliseconds and nested objects through their own Parcelable code.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

import be.galtavia.mediaz.model.interfaces.SearchResultItem;

import java.util.Date;
import java.util.List;

/**
 * Agenda event built from an EventResponse. It travels whole in a Parcel, with its location,
 * contact, types, links and Gemius event, so the detail screen can show it without a reload.
 */
public class Event implements Parcelable, SearchResultItem {

    private String mId;
    private String mTitle;
    private String mDescription;
    private Date mStartDate;
    private Date mEndDate;
    private String mShareUrl;
    private String mDetailUrl;
    private List<String> mTags;
    private Location mLocation;
    private Contact mContact;
    private String mImageUrl;
    /**
     * May be null or empty; both count as no type.
     */
    private List<Type> mTypes;
    private List<Link> mLinks;
    private GemiusEvent mGemiusEvent;

    public Event() {
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        mId = id;
    }

    @Override
    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public String getDescription() {
        return mDescription;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public Date getStartDate() {
        return mStartDate;
    }

    public void setStartDate(Date startDate) {
        mStartDate = startDate;
    }

    public Date getEndDate() {
        return mEndDate;
    }

    public void setEndDate(Date endDate) {
        mEndDate = endDate;
    }

    @Override
    public String getShareUrl() {
        return mShareUrl;
    }

    public void setShareUrl(String shareUrl) {
        mShareUrl = shareUrl;
    }

    public void setDetailUrl(String detailUrl) {
        mDetailUrl = detailUrl;
    }

    public List<String> getTags() {
        return mTags;
    }

    public void setTags(List<String> tags) {
        mTags = tags;
    }

    public Location getLocation() {
        return mLocation;
    }

    public void setLocation(Location location) {
        mLocation = location;
    }

    public Contact getContact() {
        return mContact;
    }

    public void setContact(Contact contact) {
        mContact = contact;
    }

    @Override
    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        mImageUrl = imageUrl;
    }

    public void setTypes(List<Type> types) {
        mTypes = types;
    }

    /**
     * Checks null before isEmpty, so an unset list never throws and getFirstType's get(0) only
     * runs on at least one element.
     */
    public boolean hasType() {
        return mTypes != null && !mTypes.isEmpty();
    }

    /**
     * Null when the event has no type.
     */
    public Type getFirstType() {
        return hasType() ? mTypes.get(0) : null;
    }

    public void setLinks(List<Link> links) {
        mLinks = links;
    }

    public boolean hasLink() {
        return mLinks != null && !mLinks.isEmpty();
    }

    /**
     * Null when the event has no link.
     */
    public Link getFirstLink() {
        return hasLink() ? mLinks.get(0) : null;
    }

    public GemiusEvent getGemiusEvent() {
        return mGemiusEvent;
    }

    public void setGemiusEvent(GemiusEvent gemiusEvent) {
        mGemiusEvent = gemiusEvent;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order must match the Parcel constructor. -1 stands for a null date.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mTitle);
        dest.writeString(this.mDescription);
        // getTime() counts milliseconds from the epoch, so a start two hours after it is written
        // as 7200000 and read back as new Date(7200000).
        dest.writeLong(this.mStartDate != null ? this.mStartDate.getTime() : -1);
        dest.writeLong(this.mEndDate != null ? this.mEndDate.getTime() : -1);
        dest.writeString(this.mShareUrl);
        dest.writeString(this.mDetailUrl);
        // A null tag list is written as a marker and comes back null from createStringArrayList,
        // not as an empty list.
        dest.writeStringList(this.mTags);
        // writeParcelable stores the class name before the object's own data, and accepts null.
        dest.writeParcelable(this.mLocation, flags);
        dest.writeParcelable(this.mContact, flags);
        dest.writeString(this.mImageUrl);
        // writeTypedList stores no class name, only each element's writeToParcel output, so the
        // reader must name Type.CREATOR and Link.CREATOR itself.
        dest.writeTypedList(this.mTypes);
        dest.writeTypedList(this.mLinks);
        dest.writeParcelable(this.mGemiusEvent, flags);
    }

    /**
     * Must consume exactly what writeToParcel produced; one value read out of order shifts every
     * read after it.
     */
    protected Event(Parcel in) {
        this.mId = in.readString();
        this.mTitle = in.readString();
        this.mDescription = in.readString();
        long tmpMStartDate = in.readLong();
        // Turns the -1 marker back into null; any other value becomes a Date at that many
        // milliseconds.
        this.mStartDate = tmpMStartDate == -1 ? null : new Date(tmpMStartDate);
        long tmpMEndDate = in.readLong();
        this.mEndDate = tmpMEndDate == -1 ? null : new Date(tmpMEndDate);
        this.mShareUrl = in.readString();
        this.mDetailUrl = in.readString();
        this.mTags = in.createStringArrayList();
        // The class loader lets readParcelable resolve the class name stored by writeParcelable.
        this.mLocation = in.readParcelable(Location.class.getClassLoader());
        this.mContact = in.readParcelable(Contact.class.getClassLoader());
        this.mImageUrl = in.readString();
        // A list written as null comes back null here, so hasType and hasLink stay false.
        this.mTypes = in.createTypedArrayList(Type.CREATOR);
        this.mLinks = in.createTypedArrayList(Link.CREATOR);
        this.mGemiusEvent = in.readParcelable(GemiusEvent.class.getClassLoader());
    }

    /**
     * Android looks up this static field by name to rebuild an Event or allocate an Event array.
     */
    public static final Parcelable.Creator<Event> CREATOR = new Parcelable.Creator<Event>() {
        @Override
        public Event createFromParcel(Parcel source) {
            return new Event(source);
        }

        @Override
        public Event[] newArray(int size) {
            return new Event[size];
        }
    };
}
