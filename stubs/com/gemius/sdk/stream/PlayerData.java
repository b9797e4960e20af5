/* Stand-in for Gemius' stream PlayerData (not served by any registry): the player description
 * given to a Player; the app sets none of its fields. */
package com.gemius.sdk.stream;

public class PlayerData {
}
