/*
 * Sends crash reports through a Transport and holds rate-limiting state: a single-thread executor
 * fed by a bounded queue sized from the configured maximum rate, and a permit count that
 * refillPermits moves by whole elapsed intervals, depending on whether that queue is full.
 * sendReport logs the session id and schedules the report directly on the transport.
 */
package crashlytics.transport;

import listeners.PolygonClickListener;

import datatransport.Transport;

import android.util.Log;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import retry.RetryPolicy;

import reports.CrashReport;

import events.Event;
import events.Priority;

import settings.RateLimitSettings;

public final class RateLimitedReportSender {
  public final ThreadPoolExecutor executor;
  public final Transport transport;

  public final int capacity;

  public final double maxRate;
  public int permits;
  public long lastRefillTime;
  public final RetryPolicy retryPolicy;
  public final long intervalMillis;
  public final double decreaseRate;

  public final ArrayBlockingQueue queue;

  public RateLimitedReportSender(Transport transport, RateLimitSettings config, RetryPolicy retryPolicy) {
    this.maxRate = config.maxRate;
    this.decreaseRate = config.decreaseRate;
    // Converted to milliseconds; multiplying by a long literal keeps the product in long.
    this.intervalMillis = config.intervalSeconds * 1000L;
    this.transport = transport;
    this.retryPolicy = retryPolicy;

    // Fractional rates truncate, so 10.7 gives 10; a capacity below 1 makes the ArrayBlockingQueue
    // constructor throw IllegalArgumentException.
    this.capacity = (int) this.maxRate;
    this.queue = new ArrayBlockingQueue(this.capacity);
    // Single worker thread that takes its tasks from the bounded queue.
    this.executor =
        new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS, queue);

    this.permits = 0;
    this.lastRefillTime = 0L;
  }

  public final int refillPermits() {
    // The first call starts the clock, so it sees zero elapsed intervals.
    if (lastRefillTime == 0L) {
      lastRefillTime = System.currentTimeMillis();
    }
    // Counts whole intervals only: with a 60000 ms interval, 150000 ms elapsed gives 2. An
    // interval of 0 makes this division throw ArithmeticException.
    int refillCount = (int)((System.currentTimeMillis() - lastRefillTime) / intervalMillis);

    int newPermits;
    // A full queue raises permits, capped at 100; otherwise they fall, floored at 0. Example: 5
    // permits and 2 intervals give 7 when full and 3 when not.
    if (queue.size() == this.capacity) {
      newPermits = Math.min(100, permits + refillCount);
    } else {
      newPermits = Math.max(0, permits - refillCount);
    }

    // The timestamp moves only when the count changes, so elapsed time keeps adding up across
    // calls that change nothing.
    if (permits != newPermits) {
      permits = newPermits;
      lastRefillTime = System.currentTimeMillis();
    }

    return permits;
  }

  public final void sendReport(CrashReport report, PolygonClickListener callback) {
    String message = "Sending report through Google DataTransport: " + report.sessionId;
    if (Log.isLoggable("FirebaseCrashlytics", 3)) {
      Log.d("FirebaseCrashlytics", message, (Throwable)null);
    }

    this.transport.schedule(new Event(report.payload, Priority.HIGHEST), new ReportSendCallback(callback, 0, report));
  }
}
