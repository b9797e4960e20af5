/* Stand-in for Realm's RealmModel (Realm is not served by any registry and needs native code): the
   marker interface of the classes the store of Realm.java keeps. */
package io.realm;

public interface RealmModel {
}
