/*
 * Declares realmGet$ and realmSet$ pairs for the eleven article fields, mixing plain strings with
 * links to other model objects.
 */
package io.realm;

import be.galtavia.mediaz.http.model.ArticleEmbedResponse;
import be.galtavia.mediaz.http.model.ImageTypeResponse;
import be.galtavia.mediaz.http.model.KeywordResponse;
import be.galtavia.mediaz.http.model.ProgramResponse;

public interface ArticleResponseRealmProxyInterface {

    String realmGet$mId();
    void realmSet$mId(String arg);
    String realmGet$mTitle();
    void realmSet$mTitle(String arg);
    String realmGet$mUrl();
    void realmSet$mUrl(String arg);
    /**
     * mStamp, mDate and mDisplayDate are all typed as String, so these accessors do no date
     * parsing.
     */
    String realmGet$mStamp();
    void realmSet$mStamp(String arg);
    /**
     * The image type and the program are single linked objects, while embeds and keywords below
     * are RealmList collections.
     */
    ImageTypeResponse realmGet$mImageType();
    void realmSet$mImageType(ImageTypeResponse arg);
    RealmList<ArticleEmbedResponse> realmGet$mEmbeds();
    void realmSet$mEmbeds(RealmList<ArticleEmbedResponse> arg);
    RealmList<KeywordResponse> realmGet$mKeywords();
    void realmSet$mKeywords(RealmList<KeywordResponse> arg);
    ProgramResponse realmGet$mProgramResponse();
    void realmSet$mProgramResponse(ProgramResponse arg);
    String realmGet$mDate();
    void realmSet$mDate(String arg);
    String realmGet$mDisplayDate();
    void realmSet$mDisplayDate(String arg);
    String realmGet$mCategory();
    void realmSet$mCategory(String arg);
}
