/*
 * Static helpers that read, write and wipe the locally stored highlight articles in the default
 * Realm, each opening and closing its own instance and, for writes, its own transaction.
 */
package be.galtavia.mediaz.repository.articles;

import be.galtavia.mediaz.http.model.ArticleResponse;

import io.realm.Realm;
import io.realm.RealmResults;

import java.util.List;

public class ArticlesRealmRepository {

    public static List<ArticleResponse> getHighlights() {
        Realm realm = Realm.getDefaultInstance();
        RealmResults<ArticleResponse> articles = realm.where(ArticleResponse.class).findAll();
        // Copies out of Realm so the returned list survives realm.close().
        List<ArticleResponse> result = realm.copyFromRealm(articles);
        realm.close();
        return result;
    }

    public static void saveHighlights(List<ArticleResponse> articles) {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Articles whose primary key is already stored are updated; the others are inserted.
        realm.copyToRealmOrUpdate(articles);
        realm.commitTransaction();
        realm.close();
    }

    public static void deleteHighlights() {
        Realm realm = Realm.getDefaultInstance();
        realm.beginTransaction();
        // Removes every stored ArticleResponse, not only those written by an earlier save.
        realm.delete(ArticleResponse.class);
        realm.commitTransaction();
        realm.close();
    }


}
