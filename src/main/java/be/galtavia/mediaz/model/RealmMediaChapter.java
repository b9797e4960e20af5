/*
 * Stores one chapter in Realm as a flat row holding the mixtape id it belongs to, a title and a
 * time.
 */
package be.galtavia.mediaz.model;

import io.realm.RealmObject;

public class RealmMediaChapter extends RealmObject {
    private String mMixtapeId;
    private String mTitle;
    private int mTime;

    public RealmMediaChapter() {
    }

    /**
     * Copies the title and getTimeInSeconds from a MediaChapter, tagging the row with mixtapeId so
     * chapters can be grouped by mixtape. Time is therefore in seconds.
     */
    public RealmMediaChapter(String mixtapeId, MediaChapter mediaChapter) {
        setMixtapeId(mixtapeId);
        setTitle(mediaChapter.getTitle());
        setTime(mediaChapter.getTimeInSeconds());
    }

    public String getMixtapeId() {
        return mMixtapeId;
    }

    public void setMixtapeId(String mixtapeId) {
        mMixtapeId = mixtapeId;
    }

    public String getTitle() {
        return mTitle;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public int getTime() {
        return mTime;
    }

    public void setTime(int time) {
        mTime = time;
    }


}
