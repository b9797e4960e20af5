/* Stand-in for Realm's Sort (Realm is not served by any registry): the order of findAllSorted. */
package io.realm;

public enum Sort {
    ASCENDING,
    DESCENDING
}
