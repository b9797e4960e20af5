/* Stand-in for Realm's RealmResults (Realm is not served by any registry): the answer of a
   RealmQuery, a list of copies of the matching rows of Realm.java's store, taken when the query
   ran (not a live view). */
package io.realm;

import java.util.AbstractList;
import java.util.ArrayList;
import java.util.List;

public class RealmResults<E extends RealmModel> extends AbstractList<E> {

    private final Realm mRealm;
    private final List<E> mRows;
    private final List<E> mObjects = new ArrayList<>();

    RealmResults(Realm realm, List<E> rows) {
        mRealm = realm;
        mRows = new ArrayList<>(rows);
        for (E row : mRows) {
            mObjects.add(realm.managedCopy(row));
        }
    }

    @Override
    public E get(int index) {
        return mObjects.get(index);
    }

    @Override
    public int size() {
        return mObjects.size();
    }

    /**
     * Removes every row of these results from the store, inside a write transaction. False when
     * there was nothing to remove.
     */
    public boolean deleteAllFromRealm() {
        mRealm.checkInTransaction();
        if (mRows.isEmpty()) {
            return false;
        }
        for (E row : mRows) {
            mRealm.removeRow(row);
        }
        mRows.clear();
        mObjects.clear();
        return true;
    }
}
