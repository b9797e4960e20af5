/*
 * Immutable pair of a registration token and an email, with a static factory that only calls the
 * constructor.
 */
package com.sollevia.gigya;

public class SocialProviderLinkInfo {

    public final String regToken, email;

    public SocialProviderLinkInfo(final String regToken, final String email) {
        super();
        this.regToken = regToken;
        this.email = email;
    }

    public static SocialProviderLinkInfo create(final String regToken, final String email) {
        return new SocialProviderLinkInfo(regToken, email);
    }
}
