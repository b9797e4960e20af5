/* Stand-in for Realm's RealmObject (Realm is not served by any registry): the base of stored
   classes. An object read from Realm.java's store remembers the instance and the row it came from,
   so that deleteFromRealm can remove that row. */
package io.realm;

public abstract class RealmObject implements RealmModel {

    // Transient: neither copied with the object nor seen by Gson.
    transient Realm mRealm;
    transient RealmModel mRow;

    /**
     * Removes this object's row; it must have been read from a Realm, inside a write transaction.
     */
    public void deleteFromRealm() {
        if (mRealm == null) {
            throw new IllegalStateException("This object is not managed by Realm.");
        }
        mRealm.removeRow(mRow);
        mRealm = null;
        mRow = null;
    }
}
