package app.jalritia.state

import android.content.Context
import app.session.SystemMetadataRepository
import common.ProductCache

/**
 * The application-wide product manager (ServiceFactory, index 11), over the product cache and the
 * system's metadata.
 */
class ProductManager(
    val context: Context,
    val productCache: ProductCache,
    val schedulerProvider: SchedulerProvider,
    val systemMetadataRepository: SystemMetadataRepository,
)
