/*
 * IntentService that fetches remote settings on its worker thread. The synchronous execute() call
 * blocks only that thread. A non-null body is saved to preferences and then pushed into the shared
 * settings container. A network IOException is printed and leaves the stored settings unchanged.
 */
package be.galtavia.mediaz.service;

import android.app.IntentService;
import android.content.Intent;
import android.support.annotation.Nullable;

import be.galtavia.mediaz.helper.PreferencesHelper;
import be.galtavia.mediaz.http.model.SettingsResponse;
import be.galtavia.mediaz.root.Application;

import java.io.IOException;

import retrofit2.Call;
import retrofit2.Response;

public class SettingsUpdateService extends IntentService {

    public SettingsUpdateService() {
        super(SettingsUpdateService.class.getName());
    }

    @Override
    protected void onHandleIntent(@Nullable Intent intent) {
        try {
            Call<SettingsResponse> requestGetSettings = Application.getApplicationComponent().settingsApiService()
                    .getSettings();
            Response<SettingsResponse> response = requestGetSettings.execute();
            SettingsResponse settings = response.body();
            // An empty body, as Retrofit gives for a non-success HTTP status, skips both the save
            // and the container update.
            if (settings != null) {
                PreferencesHelper.saveSettingsResponse(this, settings);

                Application.getApplicationComponent().settingsContainer().update(settings.toSettings());
            }
        } catch (IOException e) {
            e.printStackTrace();
        }
    }
}
