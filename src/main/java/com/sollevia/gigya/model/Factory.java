/*
 * Creates account and profile objects of matching types from raw GSObject data.
 */
package com.sollevia.gigya.model;

import com.gigya.socialize.GSObject;

public interface Factory<T extends Account<U>, U extends Profile> {
    public T createAccount(GSObject account, Factory<T, U> factory);
    public U createProfile(GSObject profile, GSObject data);
}
