/*
 * Gson-filled link with id, label and URL; on each call toLink copies the three values unchanged
 * into a new Link model.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.model.Link;

import com.google.gson.annotations.SerializedName;

public class LinkResponse {

    @SerializedName("id")
    private String mId;

    @SerializedName("label")
    private String mLabel;

    @SerializedName("url")
    private String mUrl;

    public Link toLink() {
        Link link = new Link();
        link.setId(mId);
        link.setLabel(mLabel);
        link.setUrl(mUrl);
        return link;
    }

}
