/*
 * Derives display values from SystemMetadataRepository's LiveData through the AboutFunctions
 * mappers, so each value updates whenever its repository source emits.
 */
package no.talrebex.jalritia.ui.about

import about.AboutFunctions
import analytics.AnalyticsEventLogger
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.session.SystemMetadataRepository

class AboutViewModel(
		systemRepository: SystemMetadataRepository,
		analytics: AnalyticsEventLogger
) : ViewModel() {

	@JvmField
	val systemName = systemRepository.requiredInputLive.map(AboutFunctions.systemName)
	val systemVersion = systemRepository.requiredInputLive.map(AboutFunctions.systemVersion)
	@JvmField
	val userState = systemRepository.metadataLive.map(AboutFunctions.userState)
	/**
	 * Relays each Boolean that systemVersion emits; a mediator follows its source only while it
	 * has an active observer.
	 */
	@JvmField
	val versionVisible = MediatorLiveData<Boolean>().apply { addSource(systemVersion) { value = it } }
}
