/*
 * Factory the Gigya manager is given to turn raw GSObjects into MediaZAccount and MediaZProfile
 * instances. createAccount passes the given factory on to the account unchanged.
 */
package be.galtavia.mediaz.http.gigya;

import com.gigya.socialize.GSObject;
import com.sollevia.gigya.model.Factory;

public class MediaZFactory implements Factory<MediaZAccount, MediaZProfile> {

    @Override
    public MediaZAccount createAccount(GSObject account, Factory<MediaZAccount, MediaZProfile> factory) {
        return new MediaZAccount(account, factory);
    }

    @Override
    public MediaZProfile createProfile(GSObject profile, GSObject data) {
        return new MediaZProfile(profile, data);
    }
}
