/*
 * Prepared-callback for VideoEffectActivity's media player that only writes an error-level log
 * line; it does not start or change playback.
 */
package com.veltarex.photoeditor.ly.activities;

import android.media.MediaPlayer;
import android.util.Log;

class LogPreparedListener
    implements android.media.MediaPlayer.OnPreparedListener
{
    final VideoEffectActivity activity;

    public void onPrepared(MediaPlayer mediaplayer)
    {
        Log.e("sadhsajda", " media player is prepared...");
    }

    LogPreparedListener(VideoEffectActivity videoeffectactivity)
    {
        activity = videoeffectactivity;
    }
}
