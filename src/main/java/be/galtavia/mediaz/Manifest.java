/*
 * Holds three custom permission name strings, each prefixed with the app package, grouped in a
 * nested permission class.
 */
package be.galtavia.mediaz;

public final class Manifest {
    public static final class permission {
        public static final String C2D_MESSAGE = "be.galtavia.mediaz.permission.C2D_MESSAGE";
        public static final String RECEIVE_ADM_MESSAGE = "be.galtavia.mediaz.permission.RECEIVE_ADM_MESSAGE";
        public static final String UA_DATA = "be.galtavia.mediaz.permission.UA_DATA";
    }
}
