package no.talrebex.jalritia.ui.about

import about.AboutFunctions
import analytics.AnalyticsEventLogger
import androidx.lifecycle.m0_2
import androidx.lifecycle.s0_2
import app.session.SystemMetadataRepository

class AboutViewModel(
		systemRepository: SystemMetadataRepository,
		analytics: AnalyticsEventLogger
) : s0_2() {

	/**
	 * systemName and systemVersion are read from requiredInputLive, while userState is read from
	 * metadataLive.
	 */
	val systemName = m0_2.o(systemRepository.requiredInputLive, AboutFunctions.systemName)
	val systemVersion = m0_2.o(systemRepository.requiredInputLive, AboutFunctions.systemVersion)
	val userState = m0_2.o(systemRepository.metadataLive, AboutFunctions.userState)

}
