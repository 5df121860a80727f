/*
 * An AudioTrack shadow that limits the reported playback head to how long the track has played in
 * wall time. play() starts a clock, pause and stop add the running interval to playedNanos, and
 * flush() resets the total. getPlaybackHeadPosition() returns the smaller of Robolectric's value
 * and the played time multiplied by the sample rate.
 */
package com.gallatro.sleep;

import android.media.AudioTrack;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowAudioTrack;

/**
 * A phone's speaker: audio counts as played only while the track plays, at its own sample rate,
 * so a track takes as long as it lasts.
 */
@Implements(AudioTrack.class)
public class ShadowSpeaker extends ShadowAudioTrack {
    @RealObject
    private AudioTrack track;
    private long playedNanos;
    /**
     * -1 means the clock is not running; any other value is the nanoTime at which playing began.
     */
    private long playingSince = -1;

    @Override
    @Implementation
    protected void play() {
        super.play();
        if (playingSince < 0) {
            playingSince = System.nanoTime();
        }
    }

    @Implementation
    protected void native_pause() {
        stopClock();
    }

    @Implementation
    protected void native_stop() {
        stopClock();
    }

    private void stopClock() {
        if (playingSince >= 0) {
            playedNanos += System.nanoTime() - playingSince;
            playingSince = -1;
        }
    }

    @Override
    @Implementation
    protected void flush() {
        super.flush();
        playedNanos = 0;
        // A flush while playing restarts the clock from now, so only time played after the flush
        // counts.
        playingSince = playingSince < 0 ? -1 : System.nanoTime();
    }

    @Override
    @Implementation
    protected int getPlaybackHeadPosition() {
        long nanos = playedNanos + (playingSince < 0 ? 0 : System.nanoTime() - playingSince);
        // At 8,000 Hz, half a second of playing allows at most 4,000 frames, however many were
        // written.
        return (int) Math.min(super.getPlaybackHeadPosition(), nanos * track.getSampleRate() / 1_000_000_000L);
    }
}
