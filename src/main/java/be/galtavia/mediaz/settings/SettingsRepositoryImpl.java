/*
 * Builds bug and feedback mail from the configured settings, and adds device and app version
 * details to bug reports.
 */
package be.galtavia.mediaz.settings;

import android.content.Context;
import android.os.Build;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.model.MailData;
import be.galtavia.mediaz.root.SettingsContainer;

public class SettingsRepositoryImpl implements SettingsRepository
{
  private Context           mContext;
  private SettingsContainer mSettings;

  public SettingsRepositoryImpl(Context context, SettingsContainer settings)
  {
    mContext  = context;
    mSettings = settings;
  }

  @Override public MailData createBugMail(String appVersionName, int appVersionCode)
  {
    MailData settingsMailData = mSettings.getBugMailData();
    MailData mailData = new MailData();
    mailData.setEmailAddress(settingsMailData.getEmailAddress());
    mailData.setSubject(settingsMailData.getSubject());
    // The format arguments are positional: configured message, manufacturer, model, Android
    // release, version name, version code. Their order must match the settings_bug_mail string.
    mailData.setMessage(mContext.getString(R.string.settings_bug_mail, settingsMailData.getMessage(),
        Build.MANUFACTURER, Build.MODEL, Build.VERSION.RELEASE, appVersionName, appVersionCode));

    return mailData;
  }

  @Override public MailData createFeedbackMail()
  {
    // Unlike the bug mail, no new MailData is built here; the settings' own value is returned.
    return mSettings.getFeedbackMailData();
  }
}
