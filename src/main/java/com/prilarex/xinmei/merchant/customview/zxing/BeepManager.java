/*
 * Gives scan feedback: a short sound from R.raw.alert_ding when the ringer allows it, and a 200ms
 * vibration on every call. updatePrefs stores the ringer decision in playBeep, which
 * playBeepSoundAndVibrate checks; both methods are synchronized on the instance.
 */
package com.prilarex.xinmei.merchant.customview.zxing;

import android.app.Activity;
import android.content.Context;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import com.prilarex.xinmei.merchant.R;

/**
 * 扫到码时响一声（手机不是静音、振动模式时）并振动。
 */
public final class BeepManager {
    private static final long VIBRATE_DURATION = 200L;

    private final Activity activity;
    private boolean playBeep;

    public BeepManager(Activity activity) {
        this.activity = activity;
        updatePrefs();
    }

    /**
     * 按当前的铃声模式决定是否出声。
     */
    public synchronized void updatePrefs() {
        AudioManager audioManager = (AudioManager) activity.getSystemService(Context.AUDIO_SERVICE);
        // Without an AudioManager the sound is allowed. Silent and vibrate ringer modes turn it
        // off.
        playBeep = audioManager == null || audioManager.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    public synchronized void playBeepSoundAndVibrate() {
        if (playBeep) {
            // Each beep creates its own MediaPlayer, which is released when playback completes. If
            // create returns null, only the sound is skipped.
            MediaPlayer player = MediaPlayer.create(activity, R.raw.alert_ding);
            if (player != null) {
                player.setOnCompletionListener(MediaPlayer::release);
                player.start();
            }
        }
        Vibrator vibrator = (Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE);
        if (vibrator != null) {
            vibrator.vibrate(VIBRATE_DURATION);
        }
    }
}
