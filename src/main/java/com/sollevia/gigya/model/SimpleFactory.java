/*
 * Builds plain Account and Profile instances; createAccount hands the factory on to Account, which
 * uses it to build the profile.
 */
package com.sollevia.gigya.model;

import com.gigya.socialize.GSObject;

public class SimpleFactory implements Factory<Account<Profile>, Profile> {

    @Override
    public Account<Profile> createAccount(GSObject account, Factory<Account<Profile>, Profile> factory) {
        return new Account<Profile>(account, factory);
    }

    @Override
    public Profile createProfile(GSObject profile, GSObject data) {
        return new Profile(profile, data);
    }
}
