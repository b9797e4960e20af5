/*
 * Account type tied to MediaZProfile. The constructor passes the raw Gigya account object and the
 * profile factory unchanged to the base Account.
 */
package be.galtavia.mediaz.http.gigya;

import com.gigya.socialize.GSObject;
import com.sollevia.gigya.model.Account;
import com.sollevia.gigya.model.Factory;

public class MediaZAccount extends Account<MediaZProfile> {
    public <T extends MediaZAccount> MediaZAccount(GSObject account,
                                                   Factory<T, MediaZProfile> factory) {
        super(account, factory);
    }
}
