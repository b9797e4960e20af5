/*
 * Gson model of a channel from the API, turned into a Channel by toChannel. It copies the identity
 * fields, Gemius stats, AAC and MP3 stream URLs and the square cover image. The channel is flagged
 * premium when its id matches the premium channel id in the settings container.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.model.Channel;
import be.galtavia.mediaz.root.Application;

import com.google.gson.annotations.SerializedName;

public class ChannelResponse {
    @SerializedName("id") private String mId;
    @SerializedName("type") private String mType;
    @SerializedName("key") private String mKey;
    @SerializedName("name") private String mName;
    @SerializedName("settings") private SettingsGemiusResponse.SettingsGemiusStats mGemiusStat;
    @SerializedName("streamurl") private Streamurl mStreamurl;
    @SerializedName("images") private ImageTypeResponse mImageType;

    public Channel toChannel() {
        Channel channel = new Channel();
        channel.setId(mId);
        channel.setType(mType);
        channel.setKey(mKey);
        channel.setName(mName);

        if (mGemiusStat != null) {
            channel.setGemiusStat(mGemiusStat.toGemiusStat());
        }

        if (mStreamurl != null) {
            channel.setAacStream(mStreamurl.getAac());
            channel.setMp3Stream(mStreamurl.getMp3());
        }

        if (mImageType != null && mImageType.getImageContentCover() != null) {
            channel.setImageUrl(mImageType.getImageContentCover().getImageDimension1x1().getImageUrl());
        }

        Application.getApplicationComponent().settingsContainer().getQualifioRegex();
        // A null id gives false without parsing. A non-numeric id makes Integer.valueOf throw
        // NumberFormatException. For id "12" with premium id 12, the channel is premium.
        channel.setPremiumChannel(mId != null
                && Integer.valueOf(mId).intValue() == Application.getApplicationComponent().settingsContainer().getPremiumChannelId());

        return channel;
    }

    /**
     * Maps the streamurl object. A missing format leaves the matching Channel stream null.
     */
    private class Streamurl {
        @SerializedName("aac") private String aac;
        @SerializedName("mp3") private String mp3;

        public String getAac() {
            return aac;
        }

        public void setAac(String aac) {
            this.aac = aac;
        }

        public String getMp3() {
            return mp3;
        }

        public void setMp3(String mp3) {
            this.mp3 = mp3;
        }
    }
}
