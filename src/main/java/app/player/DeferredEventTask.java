/*
 * Delivers a first-rendered-frame notification for a video output. run builds an analytics event
 * time from the player's reading media period and sends it to the analytics collector with the
 * stored value and delay. It then also reaches the player's own listeners when the value is the
 * player's current output. The holder's listener must be the player's ComponentListener, whose
 * enclosing player supplies both the collector and the listener set.
 */
package app.player;

import androidx.media3.common.Player;
import androidx.media3.common.util.ListenerSet;
import androidx.media3.exoplayer.ExoPlayerImpl;
import androidx.media3.exoplayer.ExoPlayerImpl.ComponentListener;
import androidx.media3.exoplayer.analytics.AnalyticsListener;
import androidx.media3.exoplayer.analytics.DefaultAnalyticsCollector;
import androidx.media3.exoplayer.video.VideoRendererEventListener;

import androidx.media3.common.util.Util;

public final class DeferredEventTask implements Runnable {

    public final VideoRendererEventListener.EventDispatcher holder;
    public final Object value;
    public final long delayMs;

    public DeferredEventTask(VideoRendererEventListener.EventDispatcher holder, Object value, long delayMs) {
        this.holder = holder;
        this.value = value;
        this.delayMs = delayMs;
    }

    public final void run() {
        long delayMs = this.delayMs;
        Object value = this.value;
        VideoRendererEventListener.EventDispatcher holder = this.holder;
        // Throws NullPointerException here if holder is null, before any event is sent.
        holder.getClass();
        int i = Util.SDK_INT;
        ExoPlayerImpl player = ((ComponentListener) holder.listener).this$0;
        DefaultAnalyticsCollector collector = player.analyticsCollector;
        AnalyticsListener.EventTime eventTime = collector.generateReadingMediaPeriodEventTime();
        collector.sendEvent(eventTime, 26, analyticsListener -> analyticsListener.onRenderedFirstFrame(eventTime, value, delayMs));
        // Also notify the player's own listeners when the value is the current output
        if (player.videoOutput == value) {
            ListenerSet.Event<Player.Listener> event = Player.Listener::onRenderedFirstFrame;
            player.listeners.sendEvent(26, event);
        }
    }
}
