/*
 * Gives access to a single GenericGigyaManager built with SimpleFactory, so callers get the plain
 * Account<Profile> variant without choosing type parameters.
 */
package com.sollevia.gigya;

import com.sollevia.gigya.model.Account;
import com.sollevia.gigya.model.Profile;
import com.sollevia.gigya.model.SimpleFactory;

public class SimpleGigyaManager  {
    private SimpleGigyaManager() {
    }

    public static GigyaManager<Account<Profile>, Profile, SimpleFactory> getInstance() {
        return SingletonHolder.sInstance;
    }

    /**
     * The holder class is initialized only on the first getInstance call, and the JVM runs that
     * initializer once.
     */
    private static class SingletonHolder {
        private static GigyaManager<Account<Profile>, Profile, SimpleFactory> sInstance = new
                GenericGigyaManager<Account<Profile>, Profile, SimpleFactory>(SimpleFactory.class);
    }

}
