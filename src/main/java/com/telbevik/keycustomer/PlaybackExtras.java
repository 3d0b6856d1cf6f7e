/*
 * Casts a framework playback state passed as an Object and returns its extras bundle.
 */
package com.telbevik.keycustomer;

import android.media.session.PlaybackState;
import android.os.Bundle;

public class PlaybackExtras {
    public static Bundle getExtras2(Object playbackState) {
        return ((PlaybackState) playbackState).getExtras();
    }
}
