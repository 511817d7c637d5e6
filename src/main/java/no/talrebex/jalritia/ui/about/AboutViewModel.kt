package no.talrebex.jalritia.ui.about

import about.AboutFunctions
import analytics.AnalyticsEventLogger
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.session.SystemMetadataRepository

class AboutViewModel(
		systemRepository: SystemMetadataRepository,
		analytics: AnalyticsEventLogger
) : ViewModel() {

	/**
	 * systemName and systemVersion are read from requiredInputLive, while userState is read from
	 * metadataLive.
	 */
	val systemName = systemRepository.requiredInputLive.map(AboutFunctions.systemName)
	val systemVersion = systemRepository.requiredInputLive.map(AboutFunctions.systemVersion)
	val userState = systemRepository.metadataLive.map(AboutFunctions.userState)

}
