package app.profile.payments

import androidx.lifecycle.ViewModelStoreOwner
import javax.net.ssl.SSLPeerUnverifiedException

class ProviderLambda(
    private val producer: (() -> Any?)?,
    private val action: Int
) : () -> Any? {

    // Creates the block for action 23 without a producer
    constructor() : this(null, 23)

    override fun invoke(): Any? {
        return when (action) {
            // An unverified peer yields an empty list
            20 -> try {
                // Action 20 requires the producer to return a List.
                producer!!() as List<*>
            } catch (e: SSLPeerUnverifiedException) {
                emptyList<Any?>()
            }
            // Returns the result unchanged.
            21 -> producer!!()
            // The producer runs only for its effect; the result is replaced by true.
            22, 23 -> {
                producer!!()
                true
            }
            else -> producer!!() as ViewModelStoreOwner
        }
    }
}
