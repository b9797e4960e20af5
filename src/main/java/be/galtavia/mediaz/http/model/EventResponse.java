/*
 * Converts an agenda-event JSON payload, read by Gson, into an Event model. toEvent copies the
 * scalar fields and parses the start and end dates with the application's API date format. It
 * hands location, contact, types, links and settings to their own conversion methods and skips any
 * that are null.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.helper.DateHelper;
import be.galtavia.mediaz.http.model.enums.LocationResponse;
import be.galtavia.mediaz.model.Event;
import be.galtavia.mediaz.model.Link;
import be.galtavia.mediaz.model.Type;
import be.galtavia.mediaz.root.Application;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

public class EventResponse {

    @SerializedName("contact")
    private ContactResponse mContact;

    @SerializedName("description")
    private String mDescription;

    @SerializedName("detail_url")
    private String mDetailUrl;

    @SerializedName("end_date")
    private String mEndDate;

    @SerializedName("id")
    private String mId;

    @SerializedName("images")
    private ImageTypeResponse mImageType;

    @SerializedName("links")
    private List<LinkResponse> mLinks;

    @SerializedName("location")
    private LocationResponse mLocation;

    @SerializedName("settings")
    private SettingsGemiusResponse.SettingsGemiusAgendaEvent mSettingsGemiusAgendaEvent;

    /**
     * The JSON "url" key holds the share link, while the page link comes from "detail_url".
     */
    @SerializedName("url")
    private String mShareUrl;

    @SerializedName("start_date")
    private String mStartDate;

    @SerializedName("tags")
    private List<String> mTags;

    @SerializedName("title")
    private String mTitle;

    @SerializedName("types")
    private List<TypeResponse> mTypes;


    public Event toEvent() {
        Event event = new Event();
        event.setId(mId);
        event.setTitle(mTitle);
        event.setDescription(mDescription);
        // Both dates use the same format from the application component, so start and end are
        // parsed the same way.
        event.setStartDate(DateHelper.parseApiDate(Application.getApplicationComponent().apiDateFormat(), mStartDate));
        event.setEndDate(DateHelper.parseApiDate(Application.getApplicationComponent().apiDateFormat(), mEndDate));
        event.setShareUrl(mShareUrl);
        event.setDetailUrl(mDetailUrl);
        event.setTags(mTags);

        if (mLocation != null)
            event.setLocation(mLocation.toLocation());

        if (mContact != null)
            event.setContact(mContact.toContact());

        // Events use the illustration's 16x9 size through getLandscapeIllustrationUrl, which
        // returns "" rather than null when the 770x433 entry is absent.
        if (mImageType != null && mImageType.getImageContentIllustration() != null)
            event.setImageUrl(mImageType.getImageContentIllustration().getImageDimension16x9().getLandscapeIllustrationUrl());

        // Types and links keep JSON order. A missing array leaves the setter uncalled, and an
        // empty one sets an empty list.
        if (mTypes != null) {
            List<Type> types = new ArrayList<>();
            for (TypeResponse typeResponse : mTypes) {
                types.add(typeResponse.toType());
            }
            event.setTypes(types);
        }

        if (mLinks != null) {
            List<Link> links = new ArrayList<>();
            for (LinkResponse linkResponse : mLinks) {
                links.add(linkResponse.toLink());
            }
            event.setLinks(links);
        }

        // The settings object is converted only when present; otherwise the event's setter is not
        // called.
        if (mSettingsGemiusAgendaEvent != null) {
            event.setGemiusEvent(mSettingsGemiusAgendaEvent.toGemiusEvent());
        }

        return event;
    }
}
