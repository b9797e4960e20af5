package be.galtavia.mediaz.service;

import be.galtavia.mediaz.Host;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class SettingsUpdateServiceTest {

    /**
     * The app starts with the settings it ships (assets/json/settings.json), starts the update
     * service, and from then on uses the API's settings, also at its next start.
     */
    @Test
    public void theAppStartFetchesTheApiSettings() {
        Host.start();
        Application application = (Application) RuntimeEnvironment.getApplication();
        SettingsContainer settings = Application.getApplicationComponent().settingsContainer();
        assertEquals(10, settings.getNbArticlesToReadBeforeSurvey());
        assertEquals(SettingsUpdateService.class.getName(),
                shadowOf(application).peekNextStartedService().getComponent().getClassName());

        Host.runStartedServices();
        Host.waitFor(() -> settings.getNbArticlesToReadBeforeSurvey() == 5);
        assertEquals(30, settings.getThreadRefreshRate());
        assertEquals(5, new SettingsContainer(application).getNbArticlesToReadBeforeSurvey());
    }
}
