package no.talrebex.jalritia.model

import org.xbill.DNS.ARecord
import org.xbill.DNS.Lookup
import org.xbill.DNS.SimpleResolver
import timber.log.Timber
import okhttp3.Dns
import java.net.InetAddress
import java.net.UnknownHostException

/**
 * This resolver will first attempt a normal `InetAddress.getAllByName`, but if it fails, it will attempt to
 * resolve the IPs using the DNS server at 8.8.8.8, and if that fails it returns a list with just that server's
 * address.
 */
class Ipv4FirstDns : Dns {
    /**
     * The value is a literal IP address, so getByName only parses it. Creating this class
     * therefore sends no DNS query.
     */
    private val fallbackAddress: InetAddress = InetAddress.getByName("8.8.8.8")
    override fun lookup(hostname: String): List<InetAddress> {
        return try {
            val resolvedHostnames = try {
                InetAddress.getAllByName(hostname).asList()
            } catch (e: NullPointerException) {
                throw UnknownHostException("Broken system behaviour for dns lookup of $hostname").apply {
                    initCause(
                        e
                    )
                }
            }
            Timber.i("DNS_RESOLVER: Successfully resolved hostname $hostname")
            resolvedHostnames.forEach {
                Timber.i("DNS_RESOLVER: Trying to connect to IP: ${it.hostAddress}")
            }
            resolvedHostnames
        } catch (e: UnknownHostException) {
            Timber.i("DNS_RESOLVER: Failed to resolve hostname $hostname, retrying...")
            try {
                val resolver = SimpleResolver(fallbackAddress.hostAddress)
                val lookup = Lookup(hostname)
                lookup.setResolver(resolver)
                val records = lookup.run()

                // A result of 0 means the lookup succeeded
                if (lookup.result == 0) {
                    // The addresses are read from the returned A records, with no second system
                    // lookup.
                    val resolvedHostnames = records!!.mapNotNull { (it as? ARecord)?.address }
                    Timber.i("DNS_RESOLVER: Successfully resolved hostname $hostname using fallback address")
                    resolvedHostnames.forEach {
                        Timber.i("DNS_RESOLVER: Trying to connect to IP: ${it.hostAddress}")
                    }
                    resolvedHostnames
                } else {
                    throw UnknownHostException("Failed to resolve hostname $hostname using fallback address")
                }
            } catch (e: UnknownHostException) {
                Timber.i("DNS_RESOLVER: Failed to resolve hostname $hostname using fallback address, retrying...")
                Timber.w("DNS_RESOLVER: Failed to resolve hostname $hostname after all retries")
                listOf(fallbackAddress)
            }
        }
    }
}
