/* Stand-in for Realm's RealmList (Realm is not served by any registry): a plain list, as an
   unmanaged RealmList is. Realm.java copies its elements when the owning object is saved or read. */
package io.realm;

import java.util.ArrayList;

public class RealmList<E> extends ArrayList<E> {

    public RealmList() {
    }
}
