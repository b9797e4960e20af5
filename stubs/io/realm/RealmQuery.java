/* Stand-in for Realm's RealmQuery (Realm is not served by any registry): filters the rows of one
   class in Realm.java's store on field values, read by reflection from the named fields. */
package io.realm;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

/**
 * Filters the rows of one class of the store by equality on named fields and answers with copies
 * taken when the query runs, so its results do not follow later writes, unlike Realm, whose
 * RealmResults are live and update themselves.
 */
public class RealmQuery<E extends RealmModel> {

    private final Realm mRealm;
    private final Class<E> mClass;
    private final List<Field> mFields = new ArrayList<>();
    private final List<Object> mValues = new ArrayList<>();

    RealmQuery(Realm realm, Class<E> clazz) {
        mRealm = realm;
        mClass = clazz;
    }

    public RealmQuery<E> equalTo(String fieldName, String value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Integer value) {
        return addEqualTo(fieldName, value);
    }

    public RealmQuery<E> equalTo(String fieldName, Boolean value) {
        return addEqualTo(fieldName, value);
    }

    private RealmQuery<E> addEqualTo(String fieldName, Object value) {
        mFields.add(Realm.field(mClass, fieldName));
        mValues.add(value);
        return this;
    }

    public RealmResults<E> findAll() {
        return new RealmResults<>(mRealm, matchingRows());
    }

    /**
     * Null when no row matches.
     */
    public E findFirst() {
        List<E> rows = matchingRows();
        return rows.isEmpty() ? null : mRealm.managedCopy(rows.get(0));
    }

    /**
     * Null values come first in ascending order, last in descending order.
     */
    public RealmResults<E> findAllSorted(String fieldName, final Sort sortOrder) {
        final Field field = Realm.field(mClass, fieldName);
        List<E> rows = matchingRows();
        Collections.sort(rows, new Comparator<E>() {
            @Override
            @SuppressWarnings("unchecked")
            public int compare(E row, E otherRow) {
                Comparable<Object> value = (Comparable<Object>) Realm.read(field, row);
                Object otherValue = Realm.read(field, otherRow);
                int result = value == null ? (otherValue == null ? 0 : -1)
                        : (otherValue == null ? 1 : value.compareTo(otherValue));
                return sortOrder == Sort.DESCENDING ? -result : result;
            }
        });
        return new RealmResults<>(mRealm, rows);
    }

    /**
     * The largest value of a numeric field among the matching rows, or null when none matches.
     */
    public Number max(String fieldName) {
        Field field = Realm.field(mClass, fieldName);
        Number max = null;
        for (E row : matchingRows()) {
            Object value = Realm.read(field, row);
            if (!(value instanceof Number)) {
                throw new IllegalArgumentException("Field '" + fieldName + "' is not a number.");
            }
            if (max == null || ((Number) value).doubleValue() > max.doubleValue()) {
                max = (Number) value;
            }
        }
        return max;
    }

    private List<E> matchingRows() {
        List<E> rows = new ArrayList<>();
        for (E row : mRealm.rows(mClass)) {
            boolean matches = true;
            for (int i = 0; i < mFields.size() && matches; i++) {
                Object value = Realm.read(mFields.get(i), row);
                matches = value == null ? mValues.get(i) == null : value.equals(mValues.get(i));
            }
            if (matches) {
                rows.add(row);
            }
        }
        return rows;
    }
}
