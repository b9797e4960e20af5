/*
 * Live audio channel that the player handles as PlayerMedia. It carries identifiers, a display
 * name, an image, AAC and MP3 stream URLs, a Gemius statistics object and a premium flag. Its
 * player-facing methods report it as live, audio, not pausable and not local, with a fixed
 * duration. getPlaylistItem builds a JW Player playlist item from it with a single stream source.
 * It is Parcelable, and the Parcel constructor reads fields in the order writeToParcel writes
 * them.
 */
package be.galtavia.mediaz.model;

import android.os.Parcel;
import android.os.Parcelable;

import com.longtailvideo.jwplayer.media.playlists.MediaSource;
import com.longtailvideo.jwplayer.media.playlists.MediaType;
import com.longtailvideo.jwplayer.media.playlists.PlaylistItem;

import java.util.ArrayList;
import java.util.Collections;

public class Channel implements PlayerMedia {

    private String mId;
    private String mType;
    private String mKey;
    private String mName;
    private String mAacStream;
    private String mMp3Stream;
    private String mImageUrl;


    private GemiusStat mGemiusStat;
    private boolean mIsPremiumChannel;

    public Channel() {

    }

    public String getAacStream() {
        return mAacStream;
    }

    public void setAacStream(String aacStream) {
        this.mAacStream = aacStream;
    }

    @Override
    public String getId() {
        return mId;
    }

    public void setId(String id) {
        this.mId = id;
    }

    public String getKey() {
        return mKey;
    }

    public void setKey(String key) {
        this.mKey = key;
    }

    public String getMp3Stream() {
        return mMp3Stream;
    }

    public void setMp3Stream(String mp3Stream) {
        this.mMp3Stream = mp3Stream;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        this.mName = name;
    }

    public String getType() {
        return mType;
    }

    public void setType(String type) {
        this.mType = type;
    }

    public String getImageUrl() {
        return mImageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.mImageUrl = imageUrl;
    }

    @Override
    public GemiusStat getGemiusStat() {
        return mGemiusStat;
    }

    @Override
    public boolean isLive() {
        return true;
    }

    @Override
    public GemiusMediaType getMediaType() {
        return GemiusMediaType.AUDIO;
    }

    @Override
    public double getDuration() {
        return -1;
    }

    public void setGemiusStat(GemiusStat gemiusStat) {
        this.mGemiusStat = gemiusStat;
    }

    public boolean isPremiumChannel() {
        return mIsPremiumChannel;
    }

    public void setPremiumChannel(boolean premiumChannel) {
        this.mIsPremiumChannel = premiumChannel;
    }

    @Override
    public boolean isPausable() {
        return false;
    }

    @Override
    public boolean isLocalMedia() {
        return false;
    }

    /**
     * Both the title and the subtitle return the channel name.
     */
    @Override
    public String getTitle() {
        return mName;
    }

    @Override
    public String getSubtitle() {
        return mName;
    }

    @Override
    public String getImage() {
        return mImageUrl;
    }

    @Override
    public String toString() {
        return "Channel{" +
                "mId='" + mId + '\'' +
                ", mType='" + mType + '\'' +
                ", mKey='" + mKey + '\'' +
                ", mName='" + mName + '\'' +
                ", mAacStream='" + mAacStream + '\'' +
                ", mMp3Stream='" + mMp3Stream + '\'' +
                ", mImageUrl='" + mImageUrl + '\'' +
                ", mGemiusStat=" + mGemiusStat +
                ", mIsPremiumChannel=" + mIsPremiumChannel +
                '}';
    }

    @Override
    public PlaylistItem getPlaylistItem() {
        return getPlaylistItem(true);
    }

    @Override
    public PlaylistItem getPlaylistItem(boolean includeVastAd) {
        MediaSource mediaSource;

        // AAC is chosen whenever its URL is non-null, even if that URL is empty. Only a null AAC
        // URL falls back to MP3. For example, aac null and mp3 "x.mp3" give one MP3 source, and if
        // both are null the MP3 source gets the null URL.
        if (mAacStream != null) {
            mediaSource = new MediaSource(mAacStream);
            mediaSource.setType(MediaType.AAC);
        } else {
            mediaSource = new MediaSource(mMp3Stream);
            mediaSource.setType(MediaType.MP3);
        }

        // singletonList is immutable, so it is copied into an ArrayList before it goes to the
        // builder. The item carries only the image and this one source.
        return new PlaylistItem.Builder()
                .image(mImageUrl)
                .sources(new ArrayList<>(Collections.singletonList(mediaSource)))
                .build();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.mId);
        dest.writeString(this.mType);
        dest.writeString(this.mKey);
        dest.writeString(this.mName);
        dest.writeString(this.mAacStream);
        dest.writeString(this.mMp3Stream);
        dest.writeString(this.mImageUrl);
        // GemiusStat is written as a nested Parcelable, where null is allowed, and the constructor
        // reads it back with GemiusStat's class loader.
        dest.writeParcelable(this.mGemiusStat, flags);
        // The premium flag travels as one byte, 1 or 0, and the constructor treats any nonzero
        // byte as true.
        dest.writeByte(this.mIsPremiumChannel ? (byte) 1 : (byte) 0);
    }

    /**
     * Strings are read in exact write order: id, type, key, name, AAC, MP3, image. Swapping two
     * reads would exchange their values without any error, because Parcel values have no names.
     */
    protected Channel(Parcel in) {
        this.mId = in.readString();
        this.mType = in.readString();
        this.mKey = in.readString();
        this.mName = in.readString();
        this.mAacStream = in.readString();
        this.mMp3Stream = in.readString();
        this.mImageUrl = in.readString();
        this.mGemiusStat = in.readParcelable(GemiusStat.class.getClassLoader());
        this.mIsPremiumChannel = in.readByte() != 0;
    }

    public static final Parcelable.Creator<Channel> CREATOR = new Parcelable.Creator<Channel>() {
        @Override
        public Channel createFromParcel(Parcel source) {
            return new Channel(source);
        }

        @Override
        public Channel[] newArray(int size) {
            return new Channel[size];
        }
    };
}
