/*
 * Plays a short sound from a raw resource and can vibrate, with sound allowed only when the ringer
 * mode is normal. setResId stores the resource and calls refresh, which decides whether sound is
 * on (normal ringer and a positive resId) and builds a prepared MediaPlayer if none exists yet.
 * playOrVibrate then starts that player. On any player error other than a server death, the player
 * is released and rebuilt through refresh. close releases the player, and every method that
 * touches it is synchronized.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.content.res.AssetFileDescriptor;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.os.Vibrator;

import java.io.Closeable;
import java.io.IOException;

public final class BeepVibrator implements MediaPlayer.OnErrorListener, Closeable {

    public final Context context;
    public MediaPlayer player;
    public boolean vibrationPending;
    public boolean soundEnabled;
    public int resId;

    public BeepVibrator(Context activity) {
        this(activity, 0);
    }

    public BeepVibrator(Context activity, int resId) {
        this.context = activity;
        this.player = null;
        setResId(resId);
    }

    public static boolean isRingerNormal(Context context) {
        AudioManager audioService = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);
        return audioService.getRingerMode() == AudioManager.RINGER_MODE_NORMAL;
    }

    /**
     * The raw resource is opened as an asset descriptor, and its offset and length go to
     * setDataSource. The descriptor is closed in finally because the player has already taken it.
     * The player is prepared synchronously at low volume on the music stream. On IOException the
     * player is released and null is returned, so playOrVibrate skips sound until a later refresh
     * builds one.
     */
    public final MediaPlayer createPlayer(Context activity) {
        MediaPlayer mediaPlayer = new MediaPlayer();
        try {
            AssetFileDescriptor file = activity.getResources().openRawResourceFd(resId);
            try {
                mediaPlayer.setDataSource(file.getFileDescriptor(), file.getStartOffset(),
                        file.getLength());
            } finally {
                file.close();
            }
            mediaPlayer.setOnErrorListener(this);
            mediaPlayer.setAudioStreamType(AudioManager.STREAM_MUSIC);
            mediaPlayer.setLooping(false);
            mediaPlayer.setVolume(0.1f, 0.1f);
            mediaPlayer.prepare();
            return mediaPlayer;
        } catch (IOException ioe) {
            mediaPlayer.release();
            return null;
        }
    }

    /**
     * Sound plays only if refresh allowed it and a player was built; refresh sets vibrationPending
     * back to false, so a vibration happens only if the flag was set after the last refresh.
     */
    public synchronized void playOrVibrate() {
        if (soundEnabled && player != null) {
            player.start();
        }
        if (vibrationPending) {
            ((Vibrator) context.getSystemService(Context.VIBRATOR_SERVICE)).vibrate(200L);
        }
    }

    @Override
    public synchronized void close() {
        if (player != null) {
            player.release();
            player = null;
        }
    }

    public void setResId(int resId) {
        this.resId = resId;
        refresh();
    }

    @Override
    public synchronized boolean onError(MediaPlayer mp, int what, int extra) {
        if (what != MediaPlayer.MEDIA_ERROR_SERVER_DIED) {
            close();
            refresh();
        }
        return true;
    }

    public synchronized void refresh() {
        // For example, the one-argument constructor passes resId 0, so sound stays off and no
        // player is created, whatever the ringer mode.
        soundEnabled = isRingerNormal(context) && resId > 0;
        if (soundEnabled && player == null) {
            player = createPlayer(context);
        }
        vibrationPending = false;
    }
}
