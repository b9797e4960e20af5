/* Stand-in for Gemius' stream Player (not served by any registry): keeps the programs announced
 * with newProgram by id; it only logs them when Config logging is on. */
package com.gemius.sdk.stream;

import android.content.Context;
import android.util.Log;

import com.gemius.sdk.Config;

import java.util.HashMap;
import java.util.Map;

public class Player {

    private final String mPlayerId;
    private final String mServerHost;
    private final String mIdentifier;
    private final PlayerData mPlayerData;
    private final Map<String, ProgramData> mPrograms = new HashMap<>();
    private Context mContext;

    public Player(String playerId, String serverHost, String identifier, PlayerData playerData) {
        mPlayerId = playerId;
        mServerHost = serverHost;
        mIdentifier = identifier;
        mPlayerData = playerData;
    }

    public void setContext(Context context) {
        mContext = context;
    }

    public void newProgram(String programId, ProgramData programData) {
        mPrograms.put(programId, programData);
        if (Config.isLoggingEnabled()) {
            Log.d("Gemius", "player " + mPlayerId + " program " + programId + " " + programData);
        }
    }
}
