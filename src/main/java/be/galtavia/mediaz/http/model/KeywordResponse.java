/*
 * Realm object holding one keyword string, with a getter and setter and no JSON key mapping.
 */
package be.galtavia.mediaz.http.model;

import io.realm.RealmObject;

public class KeywordResponse extends RealmObject {

    private String mKeyword;

    public String getKeyword() {
        return mKeyword;
    }


    public void setKeyword(String keyword) {
        mKeyword = keyword;
    }

}
