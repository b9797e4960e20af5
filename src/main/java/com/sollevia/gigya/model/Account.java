/*
 * Wraps the raw account GSObject and reads identity, signature and provider fields from it by
 * fixed keys. It also holds a typed profile, which the factory builds from the account's profile
 * and data sub-objects. A null account becomes an empty GSObject, so the getters return null
 * instead of throwing. Equality and hash code depend only on the UID.
 */
package com.sollevia.gigya.model;

import com.gigya.socialize.GSObject;

import java.util.Arrays;

public class Account<T extends Profile> {

    private static final String ACCOUNT_PROFILE = "profile";
    private static final String ACCOUNT_DATA = "data";

    private static final String ACCOUNT_UID = "UID";
    private static final String ACCOUNT_UID_SIGNATURE = "UIDSignature";
    private static final String ACCOUNT_SIGNATURE_TIMESTAMP = "signatureTimestamp";
    private static final String ACCOUNT_LOGIN_PROVIDER = "loginProvider";
    private static final String ACCOUNT_SOCIAL_PROVIDERS = "socialProviders";

    private GSObject mAccount;
    private T mProfile;

    /**
     * If the account is null or lacks these sub-objects, the factory receives nulls; with
     * SimpleFactory, Profile then replaces them with empty objects.
     */
    public <U extends Account<T>> Account(GSObject account, Factory<U, T> factory) {
        setAccountObject(account);

        GSObject profileObj = null;
        GSObject dataObj = null;
        if (account != null) {
            profileObj = account.getObject(ACCOUNT_PROFILE, null);
            dataObj = account.getObject(ACCOUNT_DATA, null);
        }
        setProfile(factory.createProfile(profileObj, dataObj));
    }

    private void setAccountObject(GSObject object) {
        mAccount = object == null ? new GSObject() : object;
    }

    /**
     * This returns the live object, so changes made through it change this account.
     */
    public GSObject getAcountObject() {
        return mAccount;
    }

    private void setProfile(T profile) {
        this.mProfile = profile;
    }

    public T getProfile() {
        return mProfile;
    }

    public String getUID() {
        return mAccount.getString(ACCOUNT_UID, null);
    }

    public String getUIDSignature() {
        return mAccount.getString(ACCOUNT_UID_SIGNATURE, null);
    }

    public String getSignatureTimestamp() {
        return mAccount.getString(ACCOUNT_SIGNATURE_TIMESTAMP, null);
    }

    public String getLoginProvider() {
        return mAccount.getString(ACCOUNT_LOGIN_PROVIDER, null);
    }

    /**
     * Splits on commas without trimming: "facebook,googleplus" gives two entries, and a missing
     * key gives an empty array, never null.
     */
    public String[] getSocialProviders() {
        final String socialProviders = mAccount.getString(ACCOUNT_SOCIAL_PROVIDERS, null);
        return socialProviders != null ? socialProviders.split(",") : new String[0];
    }

    /**
     * The match is exact and case-sensitive against the split entries.
     */
    public boolean hasSocialProvider(String providerName) {
        return Arrays.asList(getSocialProviders()).contains(providerName);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;

        Account<?> account = (Account<?>) o;

        // Two accounts whose UIDs are both null compare equal, and a null UID hashes to 0.
        return !(getUID() != null ? !getUID().equals(account.getUID()) : account.getUID() != null);

    }

    @Override
    public int hashCode() {
        return getUID() != null ? getUID().hashCode() : 0;
    }
}
