/*
 * Names four connection states, keeping UNKNOWN separate from NO_CONNECTION.
 */
package be.galtavia.mediaz.model.enums;

public enum NetworkState {
    MOBILE, WIFI, NO_CONNECTION, UNKNOWN
}
