/*
 * Retrofit endpoint that fetches the settings list as one SettingsResponse through a Call.
 */
package be.galtavia.mediaz.http;

import be.galtavia.mediaz.http.model.SettingsResponse;

import retrofit2.Call;
import retrofit2.http.GET;

public interface SettingsApiService {

    @GET("setting/settinglist")
    Call<SettingsResponse> getSettings();
}
