package app.session

import app.profile.payments.isWalletSupported

/** The system's settings, read from the repository's metadata at each call. */
class AppConfig(private val repository: SystemMetadataRepository) {
    fun isWalletSupported() = repository.metadata.isWalletSupported
}
