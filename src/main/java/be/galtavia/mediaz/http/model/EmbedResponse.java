package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.model.Embed;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped element of an article detail's "embeds" array: the HTML code to show.
 */
public class EmbedResponse {

    @SerializedName("code")
    private String mCode;

    public Embed toEmbed() {
        Embed embed = new Embed();
        embed.setCode(mCode);
        return embed;
    }
}
