/*
 * Picks the PlayerUiController implementation for a player, either from a PlayerControlsSet
 * constant or from the runtime type of a PlayerMedia. Each call creates a new controller, and an
 * input with no match ends in an IllegalArgumentException. The private constructor keeps the class
 * from being instantiated.
 */
package be.galtavia.mediaz.ui.player.ui_controller;

import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.model.LiveShow;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.PlayerMedia;
import be.galtavia.mediaz.model.interfaces.MixtapePlayerMedia;
import be.galtavia.mediaz.ui.player.live.LivePlayerUiController;
import be.galtavia.mediaz.ui.player.mixtape.MixtapeUiController;
import be.galtavia.mediaz.ui.player.video_on_demand.VideoOnDemandPlayerUiController;
import be.galtavia.mediaz.ui.player.webradio.WebRadioPlayerUiController;
import be.galtavia.mediaz.ui.player.widgets.controls.PlayerControlsSet;

public class PlayerUiControllerProvider {

    public static PlayerUiController getPlayerUiController(PlayerControlsSet playerControlsSet) {
        AbstractPlayerUiController ret;
        // A null set throws a NullPointerException here, as switching on a null enum does, before
        // the default branch is reached.
        switch (playerControlsSet) {
            case WEB_RADIO:
                ret = new WebRadioPlayerUiController();
                break;
            case MIX_TAPE:
                ret = new MixtapeUiController();
                break;
            case VIDEO_ON_DEMAND:
                ret = new VideoOnDemandPlayerUiController();
                break;
            case LIVE:
                ret = new LivePlayerUiController();
                break;
            // Any other constant is rejected with its name in the message.
            default:
                throw new IllegalArgumentException("PlayerControlsSet value [" + playerControlsSet + "] not valid");
        }
        return ret;
    }

    private PlayerUiControllerProvider() {
    }

    public static PlayerUiController getPlayerUiController(PlayerMedia playerMedia) {
        AbstractPlayerUiController ret;
        // The instanceof checks run in this order, so a media object matching several types takes
        // the first matching branch. For example, a MediaOnDemand that also implements
        // MixtapePlayerMedia gets the MediaOnDemand rule.
        if (playerMedia instanceof Channel) {
            ret = new WebRadioPlayerUiController();
        } else if (playerMedia instanceof LiveShow) {
            ret = new LivePlayerUiController();
        } else if (playerMedia instanceof MediaOnDemand) {
            // Only type AUDIO maps to the mixtape controller; every other type, including a null
            // type, falls to the video-on-demand controller.
            ret = ((MediaOnDemand) playerMedia).getType() == MediaOnDemand.Type.AUDIO ? new MixtapeUiController(): new VideoOnDemandPlayerUiController();
        } else if (playerMedia instanceof MixtapePlayerMedia) {
            ret = new MixtapeUiController();
        } else {
            // With a null playerMedia every instanceof is false, and getClass() throws a
            // NullPointerException instead of this exception.
            throw new IllegalArgumentException("PlayerMedia instance [" + playerMedia.getClass().getName() + "] has no valid controller");
        }

        return ret;
    }
}
