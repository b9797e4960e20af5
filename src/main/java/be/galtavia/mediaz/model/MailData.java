/*
 * A plain mutable holder for an email address, subject and message body; all three start as null
 * and the getters return them as set, with no validation.
 */
package be.galtavia.mediaz.model;

public class MailData {
    private String mEmailAddress;
    private String mSubject;
    private String mMessage;


    public String getEmailAddress() {
        return mEmailAddress;
    }

    public void setEmailAddress(String emailAddress) {
        mEmailAddress = emailAddress;
    }

    public String getSubject() {
        return mSubject;
    }

    public void setSubject(String subject) {
        mSubject = subject;
    }

    public String getMessage() {
        return mMessage;
    }

    public void setMessage(String message) {
        mMessage = message;
    }
}
