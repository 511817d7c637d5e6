package no.talrebex.jalritia.ui.infoscreens

import androidx.lifecycle.ViewModel
import app.jalritia.state.SchedulerProvider
import app.session.SystemMetadataRepository

/**
 * Behind the PrePauseInfo screen the trip screen opens before a pause.
 */
class PrePauseInfoViewModel(
    val schedulerProvider: SchedulerProvider,
    val systemRepository: SystemMetadataRepository
) : ViewModel()
