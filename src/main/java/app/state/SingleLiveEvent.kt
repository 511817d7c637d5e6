/*
 * Wraps MutableLiveData so each set value reaches observers at most once, tracked by one shared
 * pending flag.
 */
package app.state

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.MutableLiveData
import java.util.concurrent.atomic.AtomicBoolean
import timber.log.Timber

/**
 * A lifecycle-aware observable that sends only new updates after subscription.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {

    /**
     * Set by setValue and cleared by the first wrapped observer to run, so with several observers
     * only one receives each value.
     */
    val pending = AtomicBoolean(false)

    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // Extra observers are still registered after the warning.
        if (hasActiveObservers()) {
            val log = Timber.Forest
            log.tag("SingleLiveEvent")
            log.w("Multiple observers registered but only one will be notified of changes.")
        }

        // Deliver each pending value only once
        super.observe(owner, Observer<T> { t ->
            if (pending.compareAndSet(true, false)) {
                observer.onChanged(t)
            }
        })
    }

    override fun setValue(value: T?) {
        pending.set(true)
        super.setValue(value)
    }
}
