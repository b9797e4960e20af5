/*
 * Receives a PlayerService reference once one is available.
 */
package be.galtavia.mediaz.model.interfaces;

import be.galtavia.mediaz.service.player.PlayerService;

public interface PlayerServiceHolder {
    void setPlayerService(PlayerService playerService);
}
