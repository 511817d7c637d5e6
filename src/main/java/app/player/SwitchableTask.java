/*
 * Sends one of two video analytics events through the player's analytics collector, chosen by
 * kind. Zero reports the video renderer as disabled, stamped with the playing media period. Any
 * other value reports it as enabled, stamped with the reading media period. Both paths pass the
 * stored DecoderCounters to the listeners and need the holder's listener to be the player's
 * ComponentListener.
 */
package app.player;

import androidx.media3.exoplayer.DecoderCounters;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import androidx.media3.common.util.Util;

import androidx.media3.exoplayer.source.MediaSource.MediaPeriodId;

public final class SwitchableTask implements Runnable {

    /**
     * Selects the event in run: 0 for disabled and every other value for enabled.
     */
    public final int kind;
    public final VideoRendererEventListener.EventDispatcher holder;
    public final DecoderCounters target;

    public SwitchableTask(VideoRendererEventListener.EventDispatcher holder, DecoderCounters target, int kind) {
        this.kind = kind;
        this.holder = holder;
        this.target = target;
    }

    public final void run() {
        // Only kind 0 takes the first branch; kind 1 and kind -1 both fall to default and send
        // event id 1015.
        switch (this.kind) {
            case 0:
                VideoRendererEventListener.EventDispatcher holder = this.holder;
                DecoderCounters target = this.target;
                // Throws NullPointerException here if holder is null.
                holder.getClass();
                synchronized (target) {
                }
                ComponentListener listener = (ComponentListener) holder.listener;
                int i = Util.SDK_INT;
                DefaultAnalyticsCollector collector = listener.this$0.analyticsCollector;
                // This event time comes from the playing period, whereas the enabled branch uses
                // the reading period.
                AnalyticsListener.EventTime eventTime = collector.generateEventTime((MediaPeriodId) collector.mediaPeriodQueueTracker.playingMediaPeriod);
                collector.sendEvent(eventTime, 1020, analyticsListener -> analyticsListener.onVideoDisabled(eventTime, target));
                return;
            default:
                VideoRendererEventListener.EventDispatcher sourceHolder = this.holder;
                sourceHolder.getClass();
                int i2 = Util.SDK_INT;
                ExoPlayerImpl player = ((ComponentListener) sourceHolder.listener).this$0;
                player.getClass();
                DefaultAnalyticsCollector playerCollector = player.analyticsCollector;
                AnalyticsListener.EventTime playerEventTime = playerCollector.generateReadingMediaPeriodEventTime();
                playerCollector.sendEvent(playerEventTime, 1015, analyticsListener -> analyticsListener.onVideoEnabled(playerEventTime, this.target));
                return;
        }
    }
}
