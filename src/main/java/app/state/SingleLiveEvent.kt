package app.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.U_2
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 */
class SingleLiveEvent : U_2<Any>() {

    val pending = AtomicBoolean(false)

    override fun e(owner: LifecycleOwner, observer: Observer<in Any>) {
        // Registration still goes ahead. The shared flag lets only one wrapper forward each value.
        if (c > 0) {
            val log = Timber.Forest
            log.tag("SingleLiveEvent")
            log.w("Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver each pending value only once
        super.e(owner, Observer<Any> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun k(value: Any?) {
        // Raise the flag before passing the value on, so a wrapper that runs for it can claim it.
        pending.set(true)
        super.k(value)
    }
}
