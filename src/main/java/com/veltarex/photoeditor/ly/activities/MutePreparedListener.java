/*
 * When the video player is ready, stores it in VideoEffectActivity's static videoPlayer, sets both
 * channels to zero volume and seeks the video view back to the start.
 */
package com.veltarex.photoeditor.ly.activities;

import android.media.MediaPlayer;

class MutePreparedListener
    implements android.media.MediaPlayer.OnPreparedListener
{
    final VideoEffectActivity activity;

    public final void onPrepared(MediaPlayer mediaplayer)
    {
        VideoEffectActivity.videoPlayer = mediaplayer;
        mediaplayer.setVolume(0.0F, 0.0F);
        activity.videoView.seekTo(0);
    }

    MutePreparedListener(VideoEffectActivity videoeffectactivity)
    {
        activity = videoeffectactivity;
    }
}
