/*
 * Requests and releases audio focus for media playback. a(Context) must be called first, because
 * it sets the AudioManager and, on Android O and above, the focus request c that the other methods
 * use. a() requests focus and returns true only when it is granted. b() releases focus. Both catch
 * every exception, so a() then returns false.
 */
package com.anythink.basead.a;

import android.content.Context;
import android.media.AudioAttributes;
import android.media.AudioFocusRequest;
import android.media.AudioManager;
import android.os.Build;

import com.google.android.material.textfield.f_2;

public class a {

    public static final String a = "a";

    private AudioManager b;
    private AudioFocusRequest c;

    public a() {
    }

    public final void a(Context context) {
        b = (AudioManager) context.getSystemService(Context.AUDIO_SERVICE);

        // AudioFocusRequest exists only from O onward, so c stays null on older versions, where
        // a() and b() use the legacy calls instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            AudioAttributes audioAttributes = new AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA).setContentType(AudioAttributes.CONTENT_TYPE_MOVIE).build();
            c = f_2.f(f_2.e().setAudioAttributes(audioAttributes)).build();
        }
    }

    public final boolean a() {
        try {
            int result;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                result = b.requestAudioFocus(c);
            } else {
                // Before O, asks for transient focus on the music stream with no listener.
                result = b.requestAudioFocus(null, AudioManager.STREAM_MUSIC, AudioManager.AUDIOFOCUS_GAIN_TRANSIENT);
            }

            return result == AudioManager.AUDIOFOCUS_REQUEST_GRANTED;
        } catch (Exception e) {
            // NO-OP
        }
        // Reached when the request throws, for example when b is null because a(Context) never
        // ran.
        return false;
    }

    public final void b() {
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                f_2.u(b, c);
            } else {
                b.abandonAudioFocus(null);
            }
        } catch (Exception e) {
            // no-op
        }
    }
}
