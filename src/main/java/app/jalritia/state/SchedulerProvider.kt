package app.jalritia.state

import android.content.Context

/**
 * The application-wide scheduler the view models are built with (ServiceFactory, index 15).
 */
class SchedulerProvider(val context: Context)
