/*
 * Wraps single Realm writes and a primary-key query. Each method opens the default Realm, does its
 * work and closes it before returning.
 */
package be.galtavia.mediaz.helper;

import io.realm.Realm;
import io.realm.RealmModel;

public class RealmHelper {

    public static <E extends RealmModel> E copyToRealm(E pObject) {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        E result;
        try {
            result = realm.copyToRealm(pObject);
            realm.commitTransaction();
        } catch (RuntimeException e) {
            if (realm.isInTransaction()) {
                realm.cancelTransaction();
            }
            throw e;
        } finally {
            realm.close();
        }

        return result;
    }

    public static <E extends RealmModel> E copyToRealmOrUpdate(E pObject) {
        Realm realm = Realm.getDefaultInstance();

        realm.beginTransaction();
        E result = realm.copyToRealmOrUpdate(pObject);
        realm.commitTransaction();
        realm.close();

        return result;
    }

    public static <E extends RealmModel> int getNextIntPrimaryKey(Class<E> pObject, String pPkFieldName) {
        int primaryKey = 0;

        Realm realm = Realm.getDefaultInstance();
        try {
            Number maxId = realm.where(pObject).max(pPkFieldName);
            // A null max means the table is empty, giving 0; a max of 7 gives 8.
            primaryKey = maxId == null ? 0 : maxId.intValue() + 1;
        } catch (ArrayIndexOutOfBoundsException e) {
        }
        // If the query throws ArrayIndexOutOfBoundsException, the key stays 0 and the Realm is
        // still closed.
        realm.close();

        return primaryKey;
    }
}
