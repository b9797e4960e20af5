/*
 * Callbacks for switching the player between live video and default audio.
 */
package be.galtavia.mediaz.ui.player;

import be.galtavia.mediaz.model.LiveShow;

public interface VideoBehaviourManager
{
	void onEnableVideoClick(LiveShow liveShowObject);
	void onDisableVideoClick();
}
