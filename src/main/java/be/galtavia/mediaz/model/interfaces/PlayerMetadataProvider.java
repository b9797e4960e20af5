/*
 * Exposes the PlayerMediaMetadata object that describes an item to the player.
 */
package be.galtavia.mediaz.model.interfaces;

import be.galtavia.mediaz.ui.player.widgets.PlayerMediaMetadata;

public interface PlayerMetadataProvider {
    PlayerMediaMetadata getPlayerMetadata();
}
