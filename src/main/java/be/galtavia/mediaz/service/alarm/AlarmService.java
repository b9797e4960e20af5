/*
 * Rings an alarm from an intent that carries an alarm id and an optional action. With no action,
 * it reschedules repeating alarms, binds to a running PlayerService to pause or stop its playback,
 * plays the ringtone chosen by the alarm type, and posts a notification. The snooze and stop
 * actions silence the player and then reschedule or cancel the snooze. One MediaPlayer field is
 * shared by every play path and freed by stopAndReleasePlayer, and a failed remote source falls
 * back to the bundled default ringtone.
 */
package be.galtavia.mediaz.service.alarm;

import android.app.Notification;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ComponentName;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Binder;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.widget.Toast;

import be.galtavia.mediaz.R;
import be.galtavia.mediaz.helper.AlarmNotificationHelper;
import be.galtavia.mediaz.http.model.MediaResponse;
import be.galtavia.mediaz.model.Alarm;
import be.galtavia.mediaz.model.AlarmRingtone;
import be.galtavia.mediaz.model.MediaOnDemand;
import be.galtavia.mediaz.model.interfaces.PlayerServiceBound;
import be.galtavia.mediaz.repository.favorite.FavoriteRepository;
import be.galtavia.mediaz.repository.media.MediaRepository;
import be.galtavia.mediaz.root.Application;
import be.galtavia.mediaz.root.SettingsContainer;
import be.galtavia.mediaz.service.player.PlayerService;
import be.galtavia.mediaz.util.AlarmUtil;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;
import io.reactivex.schedulers.Schedulers;
import io.realm.Realm;

import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

/**
 * Local clients can bind through AlarmServiceBinder, and PlayerServiceBound supplies the bind and
 * unbind pair used to reach PlayerService.
 */
public class AlarmService extends Service implements PlayerServiceBound {

    private AlarmServiceBinder mBinder = new AlarmServiceBinder();
    /**
     * True only between a PlayerService connection and the unbind that follows it, so
     * doUnbindService never unbinds twice.
     */
    private boolean mIsBound;

    /**
     * The four injected fields are set in onCreate by AlarmServiceComponent, before any
     * onStartCommand runs.
     */
    @Inject
    SettingsContainer mSettings;

    @Inject
    MediaRepository mMediaRepository;

    @Inject
    FavoriteRepository mFavoriteRepository;

    @Inject
    AlarmUtil mAlarmUtil;

    /**
     * The single active player; each play call replaces it, and only stopAndReleasePlayer sets it
     * back to null.
     */
    private MediaPlayer mMediaPlayer;
    private AudioManager mAudioManager;
    private PlayerService mPlayerService;
    /**
     * Subscription for the mixtape lookup, disposed in onDestroy so its callbacks cannot start
     * playback after the service is gone.
     */
    private Disposable mDisposable;

    @Override
    public void onCreate() {
        super.onCreate();

        // Injection happens here rather than in a constructor because the system creates the
        // service; mAudioManager is needed by every play path.
        DaggerAlarmServiceComponent.builder()
                .applicationComponent(Application.getApplicationComponent())
                .build().inject(this);

        mAudioManager = (AudioManager) getSystemService(AUDIO_SERVICE);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // A null intent, as a sticky restart delivers, skips all the work below.
        if (intent != null) {
            NotificationManager notificationManager =
                    (NotificationManager) getApplicationContext().getSystemService(NOTIFICATION_SERVICE);

            // When the extra is missing, -1 is looked up, and every branch below that needs an
            // alarm does nothing if no alarm matches.
            int alarmId = intent.getIntExtra("ALARM_EXTRA_ID", -1);
            // This Realm instance is closed at the end of the block, after the alarm has been read
            // and used.
            Realm realm = Realm.getDefaultInstance();
            Alarm alarm = realm.where(Alarm.class).equalTo("mId", alarmId).findFirst();

            // An intent without an action rings the alarm; the named actions below act on the
            // alarm instead of ringing it.
            if (intent.getAction() == null) {
                if (alarm != null) {
                    // Repeating alarms are rescheduled before playback starts, so the next
                    // occurrence is set even if playing the sound fails.
                    if (!alarm.isOneTimeEvent()) {
                        mAlarmUtil.repeatAlarm(alarm);
                    }

                    // Binding with flag 0 does not start PlayerService, so the connection callback
                    // runs only if that service is already running.
                    doBindPlayerService(mServiceConnection);

                    AlarmRingtone ringtone = alarm.getRingtone();

                    // RADIO, MIX_TAPE and PUNCH_TALK use the ringtone's own URL, DEFAULT plays the
                    // bundled asset, and LAST_MIX_TAPE fetches mixtapes asynchronously and plays
                    // the first one.
                    switch (ringtone.getType()) {
                        case RADIO:
                        case MIX_TAPE:
                        case PUNCH_TALK:
                            playAlarmSong(ringtone);
                            break;

                        case DEFAULT:
                            playDefaultAlarmSong();
                            break;

                        case LAST_MIX_TAPE:
                            manageLastMixtapeLoading();
                            break;
                    }

                    // The notification id is derived from the alarm, so the stop action can cancel
                    // the same notification later.
                    Notification notification = AlarmNotificationHelper.from(getApplicationContext(), alarm).build();

                    notificationManager.notify(AlarmNotificationHelper.getAlarmNotificationId(alarm), notification);
                }
            } else {
                switch (intent.getAction()) {
                    case "ALARM_ACTION_SNOOZE":
                        if (alarm != null) {
                            // The sound is stopped before rescheduling, so nothing keeps ringing
                            // during the snooze.
                            stopAndReleasePlayer();
                            Toast.makeText(this, getString(R.string.alarm_snooze_text), Toast.LENGTH_LONG).show();
                            mAlarmUtil.snooze(alarm);
                        }
                        break;

                    case "ALARM_ACTION_STOP":
                        stopAndReleasePlayer();

                        notificationManager.cancel(AlarmNotificationHelper.getAlarmNotificationId(alarm));
                        if (alarm != null) {
                            mAlarmUtil.cancelSnooze(alarm);
                        }
                        break;
                }

                // Closes open system dialogs, such as the notification shade, after either action.
                Intent i = new Intent(Intent.ACTION_CLOSE_SYSTEM_DIALOGS);
                sendBroadcast(i);
            }
            realm.close();
        }

        // The base Service result is returned; nothing in this method stops the service.
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * Loads mixtapes on an io thread and maps each response to a MediaOnDemand with local paths
     * from FavoriteRepository. The first result is then played on the main thread.
     */
    private void manageLastMixtapeLoading() {
        mDisposable = mMediaRepository.getMixtapes()
                .map(new Function<List<MediaResponse>, List<MediaOnDemand>>() {
                    @Override
                    public List<MediaOnDemand> apply(@NonNull List<MediaResponse> mediasResponse) throws Exception {
                        List<MediaOnDemand> mediasOnDemand = new ArrayList<>();
                        for (MediaResponse mediaResponse : mediasResponse) {
                            mediasOnDemand.add(mediaResponse.toMediaOnDemand());
                        }

                        // setLocalPaths runs inside map, so it also executes on the io scheduler.
                        return mFavoriteRepository.setLocalPaths(mediasOnDemand);
                    }
                })
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribeWith(new DisposableObserver<List<MediaOnDemand>>() {
                    @Override
                    public void onNext(List<MediaOnDemand> mediasOnDemand) {
                        boolean foundLastMixtape = false;
                        // For the first item, a downloaded file is tried first, then the streaming
                        // URL; if neither is present, or the list is null or empty, the default
                        // ringtone plays.
                        if (mediasOnDemand != null && !mediasOnDemand.isEmpty()) {
                            MediaOnDemand lastMixtape = mediasOnDemand.get(0);
                            if (lastMixtape.isLocalMedia()) {
                                foundLastMixtape = true;
                                playAlarmSong(lastMixtape.getLocalUrl());
                            } else if (lastMixtape.getUrlStreaming() != null) {
                                foundLastMixtape = true;
                                playAlarmSong(lastMixtape.getUrlStreaming());
                            }
                        }
                        if (!foundLastMixtape) {
                            playDefaultAlarmSong();
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        playDefaultAlarmSong();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Plays a bundled asset synchronously. setDataSource needs the offset and length because the
     * asset is stored inside the package file rather than as a separate file.
     */
    private void playDefaultAlarmSong() {
        try {
            AssetFileDescriptor afd = getApplicationContext().getAssets()
                    .openFd(getString(R.string.default_ringtone_file_name));
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(afd.getFileDescriptor(), afd.getStartOffset(), afd.getLength());
            afd.close();
            prepareAndStartAlarm();
        } catch (IOException e) {}
    }

    private void playAlarmSong(AlarmRingtone ringtone) {
        if (ringtone.getRingtoneUrl() != null) {
            playAlarmSong(ringtone.getRingtoneUrl());
        } else {
            playDefaultAlarmSong();
        }
    }

    /**
     * Uses prepareAsync so a remote source does not block the main thread; audio focus is
     * requested and playback starts only in onPrepared.
     */
    private void playAlarmSong(String url) {
        try {
            mMediaPlayer = new MediaPlayer();
            mMediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mMediaPlayer.setDataSource(url);
            mMediaPlayer.setOnPreparedListener(new MediaPlayer.OnPreparedListener() {
                @Override
                public void onPrepared(MediaPlayer mp) {
                    mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                            AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);
                    mp.start();
                }
            });
            mMediaPlayer.setOnErrorListener(new MediaPlayer.OnErrorListener() {
                @Override
                public boolean onError(MediaPlayer mp, int what, int extra) {
                    // Releases the failed player and switches to the default sound; returning true
                    // marks the error as handled, so no completion callback follows.
                    mp.release();
                    playDefaultAlarmSong();
                    return true;
                }
            });
            mMediaPlayer.prepareAsync();
        } catch (IOException e) {
            // setDataSource can throw for a bad path; the new player is released before the
            // default sound replaces it.
            mMediaPlayer.release();
            playDefaultAlarmSong();
        }
    }

    /**
     * A player that is currently playing is stopped first. Any player is then released.
     */
    private void stopAndReleasePlayer() {
        // When the player is null, nothing is active, so repeated calls do nothing.
        if (mMediaPlayer != null) {
            if (mMediaPlayer.isPlaying()) {
                mMediaPlayer.stop();
            }
            // Focus is given back before release so other audio can resume.
            mAudioManager.abandonAudioFocus(mOnAudioFocusChangeListener);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
    }

    /**
     * prepare is synchronous, so this is used only for the bundled asset.
     */
    private void prepareAndStartAlarm() throws IOException {
        // Blocks until the local asset is ready; an IOException here propagates to
        // playDefaultAlarmSong.
        mMediaPlayer.prepare();
        mAudioManager.requestAudioFocus(mOnAudioFocusChangeListener,
                AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN);

        mMediaPlayer.start();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Releasing the player and disposing the subscription stops any sound, or pending mixtape
        // playback, from outliving the service.
        stopAndReleasePlayer();
        if (mDisposable != null && !mDisposable.isDisposed()) {
            mDisposable.dispose();
        }
    }

    @Override
    public void doBindPlayerService(ServiceConnection serviceConnection) {
        Intent i = new Intent(this, PlayerService.class);
        bindService(i, serviceConnection, 0);
    }

    @Override
    public void doUnbindService() {
        // This guard keeps a second call, or a call made with no connection, from reaching
        // unbindService, which throws when nothing is bound.
        if (mIsBound) {
            unbindService(mServiceConnection);
            mIsBound = false;
        }
    }

    private ServiceConnection mServiceConnection = new ServiceConnection() {
        @Override
        public void onServiceConnected(ComponentName name, IBinder service) {
            // The cast works because PlayerService runs in this process and hands back its own
            // binder type.
            mPlayerService = ((PlayerService.PlayerServiceBinder)service).getService();
            mIsBound = true;

            // Pausable media is paused and anything else is stopped. The service then unbinds at
            // once, because it is needed only for this step.
            mPlayerService.setAlarmWasLaunched(true);
            if (mPlayerService.isPlaying()) {
                if (mPlayerService.getPlayingMedia().isPausable()) {
                    mPlayerService.pause();
                } else {
                    mPlayerService.stop();
                }
            }
            doUnbindService();
        }

        @Override
        public void onServiceDisconnected(ComponentName name) {}
    };

    private AudioManager.OnAudioFocusChangeListener mOnAudioFocusChangeListener
            = new AudioManager.OnAudioFocusChangeListener() {
        @Override
        public void onAudioFocusChange(int focusChange) {
            // Focus changes are ignored unless the alarm is currently sounding.
            if (mMediaPlayer != null && mMediaPlayer.isPlaying()) {
                switch (focusChange) {
                    case AudioManager.AUDIOFOCUS_GAIN:
                        mMediaPlayer.setVolume(1.0f, 1.0f);
                        break;

                    // A full or transient loss stops the alarm; a later gain does not restart it,
                    // because isPlaying is then false.
                    case AudioManager.AUDIOFOCUS_LOSS:
                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:
                        mMediaPlayer.stop();
                        break;

                    case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:
                        // Ducking mutes the alarm entirely instead of lowering its volume;
                        // regaining focus restores full volume.
                        mMediaPlayer.setVolume(0.0f, 0.0f);
                        break;
                }
            }
        }
    };

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public class AlarmServiceBinder extends Binder {

        public AlarmService getService() {
            return AlarmService.this;
        }
    }
}
