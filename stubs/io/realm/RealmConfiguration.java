/* Stand-in for Realm's RealmConfiguration (Realm is not served by any registry). The
   store of Realm.java has no schema version, so there is never a migration to delete for. */
package io.realm;

public class RealmConfiguration {

    private RealmConfiguration() {
    }

    public static class Builder {

        public Builder() {
        }

        public Builder deleteRealmIfMigrationNeeded() {
            return this;
        }

        public RealmConfiguration build() {
            return new RealmConfiguration();
        }
    }
}
