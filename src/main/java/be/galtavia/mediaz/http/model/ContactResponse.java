/*
 * Gson model of contact details that maps JSON mail and site to a Contact, with site going into
 * the website field. Missing values stay null.
 */
package be.galtavia.mediaz.http.model;

import be.galtavia.mediaz.model.Contact;

import com.google.gson.annotations.SerializedName;

public class ContactResponse {
    @SerializedName("mail") private String mMail;
    @SerializedName("site") private String mSite;

    public Contact toContact() {
        Contact contact = new Contact();
        contact.setMail(mMail);
        contact.setWebsite(mSite);
        return contact;
    }
}
