/*
 * Lists the supported social login providers, each with the code sent to the service, a display
 * name and its own builder for login parameters. Both builders set the provider code and include
 * profile and data. They differ in the name of the read-permissions key, and Facebook also adds a
 * login-behavior setting.
 */
package com.sollevia.gigya;

import android.support.annotation.Nullable;

import com.gigya.socialize.GSObject;

public enum  SocialProvider {
    GOOGLE("googleplus", "Google") {
        @Override
        protected GSObject createParameters(@Nullable final String readPermissions) {
            final GSObject params = new GSObject();
            params.put("provider", getCode());
            // The key is added only for non-null permissions, so a null value sends no permissions
            // entry at all.
            if (readPermissions != null) {
                params.put("googleplusReadPermissions", readPermissions);
            }
            params.put("include", "profile,data");
            return params;
        }
    },
    FACEBOOK("facebook", "Facebook") {
        @Override
        protected GSObject createParameters(@Nullable final String readPermissions) {
            final GSObject params = new GSObject();
            params.put("provider", getCode());
            if (readPermissions != null) {
                params.put("facebookReadPermissions", readPermissions);
            }
            params.put("facebookLoginBehavior", "NATIVE_WITH_FALLBACK");
            params.put("include", "profile,data");
            return params;
        }
    };

    private String mCode;
    private String mDisplayName;

    /**
     * Each constant supplies its own body, so adding a provider means writing this builder too.
     */
    protected abstract GSObject createParameters(@Nullable final String readPermissions);

    SocialProvider(final String code,
                   final String displayName) {
        this.mCode = code;
        this.mDisplayName = displayName;
    }

    /**
     * This is protected, so the code sent to the service is readable only within the package and
     * the enum itself, while the display name is public.
     */
    protected String getCode() {
        return mCode;
    }

    public String getDisplayName() {
        return mDisplayName;
    }
}
