package app.onboarding.redeem

import analytics.AnalyticsEventLogger

/**
 * Logs an error the screen showed: the screen's name as the event, the message as its action.
 */
fun AnalyticsEventLogger.trackError(screen: String, message: String) = logAction(screen, message)
