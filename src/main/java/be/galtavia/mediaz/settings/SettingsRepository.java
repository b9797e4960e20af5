/*
 * Builds mail data for bug reports and feedback.
 */
package be.galtavia.mediaz.settings;

import be.galtavia.mediaz.model.MailData;

public interface SettingsRepository
{
  MailData createBugMail(String appVersionName, int appVersionCode);
  MailData createFeedbackMail();
}
