package app.viewmodel

import android.net.Uri
import app.session.SystemMetadataRepository

/**
 * The system's web pages (terms of use, privacy policy) by path, under the public domain of the
 * loaded system metadata (ServiceFactory, index 33).
 */
class ViewModelFactory(private val systemMetadataRepository: SystemMetadataRepository) {

    /** Null while the system has no public domain. */
    fun uriFor(path: String): Uri? {
        val domain = systemMetadataRepository.metadata.publicDomain.trimEnd('/')
        if (domain.isEmpty()) return null
        return Uri.parse(if (domain.contains("://")) domain + path else "https://$domain$path")
    }

    operator fun get(path: String): Uri? = uriFor(path)
}
