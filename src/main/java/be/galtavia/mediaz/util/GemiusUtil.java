/*
 * Reports analytics through the Gemius SDK: page-view events go through a fresh AudienceEvent on
 * each call, and media playback goes through one stream Player built in the constructor. Both send
 * methods map model fields to short parameter labels held in two private enums. Each send also
 * writes a debug log line with the values that were sent. The one-argument sendEvent delegates
 * with a null id, so no "rem" parameter is added.
 */
package be.galtavia.mediaz.util;

import android.content.Context;
import android.text.TextUtils;
import android.util.Log;

import be.galtavia.mediaz.model.GemiusEvent;
import be.galtavia.mediaz.model.GemiusStat;
import be.galtavia.mediaz.model.PlayerMedia;

import com.gemius.sdk.audience.AudienceEvent;
import com.gemius.sdk.audience.BaseEvent;
import com.gemius.sdk.stream.Player;
import com.gemius.sdk.stream.PlayerData;
import com.gemius.sdk.stream.ProgramData;

/**
 * Util containing Gemius event-related methods
 */
public class GemiusUtil {

	/* -------------------------------------------------------
	 *
	 *
	 * 		Attributes
	 *
	 * 		- Private static final
	 *
	 *
	 * -------------------------------------------------------*/

	// From Gemius FULL_PAGEVIEW event parameters
	private enum ParameterKey {

		/**
		 * These labels are the literal extra-parameter names attached to the FULL_PAGEVIEW event.
		 * REM is used only when a non-empty id is given.
		 */
		LAN("lan"),
		KEY("key"),
		SUBS("subs"),
		FREE("free"),
		REM("rem");

		private String mLabel;

		ParameterKey(String label) {
			mLabel = label;
		}

		public String getLabel() {
			return mLabel;
		}
	}

	// From Gemius Stream player custom parameters
	private enum PlayerParameterKey {

		/**
		 * These labels are the custom parameter names set on ProgramData for each played media.
		 */
		SECTION("se"),
		CONTENT_TYPE("ct"),
		SUB_CONTENT_TYPE("sct"),
		SOURCE_TYPE("st"),
		TV_LINK("tv");

		private String mLabel;

		PlayerParameterKey(String label) {
			mLabel = label;
		}

		public String getLabel() {
			return mLabel;
		}
	}

	/**
	 * Maximum length of the id sent as "rem". Longer ids are cut, not rejected.
	 */
	private static final int PARAM_MAX_LENGTH = 50;


	/* -------------------------------------------------------
	 *
	 *
	 * 		Attributes
	 *
	 * 		- Private
	 *
	 *
	 * -------------------------------------------------------*/

	private Context mContext;
	/**
	 * Created once in the constructor and reused by every sendPlayerEvent call.
	 */
	private Player mPlayer;



	/* -------------------------------------------------------
	 *
	 *
	 * 		Initialization
	 *
	 * 		- Constructors
	 *
	 *
	 * -------------------------------------------------------*/

	public GemiusUtil(Context context, String playerId, String serverHost, String identifier) {

		mContext = context;
		// The Player starts with a new PlayerData and receives the context here, once, rather than
		// for each program.
		mPlayer = new Player(playerId, serverHost, identifier, new PlayerData());
		mPlayer.setContext(mContext);
	}



	/* -------------------------------------------------------
	 *
	 *
	 * 		Public methods
	 *
	 * 		- Gemius statistics sending
	 *
	 *
	 * -------------------------------------------------------*/

	/**
	 * Method used to send a gemius event
	 * @param event The event to be sent
	 */
	public void sendEvent(GemiusEvent event) {

		// A null id makes the isEmpty check below skip the "rem" parameter.
		sendEvent(event, null);
	}

	/**
	 * Method used to send a gemius event associated with an id
	 * @param event The event to be sent
	 * @param id Value sent as "rem" parameter, truncated to 50 characters
	 */
	public void sendEvent(GemiusEvent event, String id) {

		// A null event is neither sent nor logged.
		if (event != null) {

			AudienceEvent gemiusEvent = new AudienceEvent(mContext);

			gemiusEvent.setEventType(BaseEvent.EventType.FULL_PAGEVIEW);
			gemiusEvent.addExtraParameter(ParameterKey.LAN.getLabel(), event.getLang());
			gemiusEvent.addExtraParameter(ParameterKey.KEY.getLabel(), event.getKey());
			gemiusEvent.addExtraParameter(ParameterKey.SUBS.getLabel(), event.getSubs());
			gemiusEvent.addExtraParameter(ParameterKey.FREE.getLabel(), event.getFree());

			String message = "Gemius - Sent event - " + ParameterKey.LAN.getLabel() + " : " + event.getLang() + " - "
					+ ParameterKey.KEY.getLabel() + " : " + event.getKey() + " - " +
					ParameterKey.SUBS.getLabel() + " : " + event.getSubs() + " - " +
					ParameterKey.FREE.getLabel() + " : " + event.getFree();

			// A null id and an empty id both skip the "rem" parameter.
			if (! TextUtils.isEmpty(id)) {

				// Keeps at most the first 50 characters. For example, a 70-character id is sent as
				// its characters 0 to 49, and a 12-character id is sent unchanged.
				String cleanId = id.substring(0, Math.min(id.length(), PARAM_MAX_LENGTH));

                gemiusEvent.addExtraParameter(ParameterKey.REM.getLabel(), cleanId);

				message += " - " + ParameterKey.REM.getLabel() + " : " + cleanId;
			}

			// All parameters must be added before this call. The log line below repeats the same
			// values.
			gemiusEvent.sendEvent();

			Log.d("AppDebug", message);
		}
	}

	/**
	 * Method used to send a gemius player event
	 * @param media The media being played
	 */
	public void sendPlayerEvent(PlayerMedia media) {

		// media is used before any check, so it must not be null.
		GemiusStat stat = media.getGemiusStat();

		// When there is no GemiusStat, nothing is reported or logged.
		if (stat != null) {

			ProgramData programData = new ProgramData();

			programData.setDuration((int) media.getDuration());
			// The sub content type is both the program name and the "sct" custom parameter.
			programData.setName(stat.getSubContentType());
			// Any media type other than AUDIO is reported as VIDEO.
			programData.setProgramType(media.getMediaType() == PlayerMedia.GemiusMediaType.AUDIO ? ProgramData.ProgramType.AUDIO : ProgramData.ProgramType.VIDEO);

			programData.addCustomParameter(PlayerParameterKey.SECTION.getLabel(), stat.getSection());
			programData.addCustomParameter(PlayerParameterKey.CONTENT_TYPE.getLabel(), stat.getContentType());
			programData.addCustomParameter(PlayerParameterKey.SUB_CONTENT_TYPE.getLabel(), stat.getSubContentType());
			programData.addCustomParameter(PlayerParameterKey.SOURCE_TYPE.getLabel(), stat.getSourceType());
			programData.addCustomParameter(PlayerParameterKey.TV_LINK.getLabel(), stat.getTvLink());

			String message = "Gemius - Sent player event - " + PlayerParameterKey.SECTION.getLabel() + " : " + stat.getSection() + " - "
					+ PlayerParameterKey.CONTENT_TYPE.getLabel() + " : " + stat.getContentType() + " - " +
					PlayerParameterKey.SUB_CONTENT_TYPE.getLabel() + " : " + stat.getSubContentType() + " - " +
					PlayerParameterKey.SOURCE_TYPE.getLabel() + " : " + stat.getSourceType() + " - " +
					PlayerParameterKey.TV_LINK.getLabel() + " : " + stat.getTvLink();

			Log.d("AppDebug", message);

			// The media id names the program. Each call starts a new program on the shared player.
			mPlayer.newProgram(media.getId(), programData);
		}
	}
}
