/*
 * Gson model of one media chapter, a title and a time in whole seconds, copied unchanged into a
 * MediaChapter. A missing time reads as 0.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.model.MediaChapter;

import com.google.gson.annotations.SerializedName;

class ChapterResponse {
    @SerializedName("title") private String mTitle;
    @SerializedName("time") private int mTimeInSeconds;

    public MediaChapter toMediaChapter() {
        MediaChapter chapter = new MediaChapter();
        chapter.setTitle(mTitle);
        chapter.setTimeInSeconds(mTimeInSeconds);
        return chapter;
    }
}
