/*
 * Wraps another zero-argument producer and post-processes its result by kind. Most kinds cast it
 * to ViewModelStoreOwner, and kind 2 requires a File with the preferences_pb extension. Kinds 3, 5
 * and 16 pass the value through, while kinds 7, 8 and 9 run the producer only for its effect and
 * return true. The producer runs once per invoke, and its exceptions propagate.
 */
package app.viewmodel

import androidx.lifecycle.ViewModelStoreOwner
import java.io.File
import kotlin.jvm.internal.Lambda

// Runs the wrapped producer and, depending on kind, casts its result, checks a
// preferences file name or reports success.
class `LazyInitializer`(@JvmField val producer: () -> Any?, @JvmField val kind: Int) : Lambda<Any?>(0),
    () -> Any? {
  override fun invoke(): Any? = when(kind) {
      // The cast throws when the producer returns null or any object that is not a
      // ViewModelStoreOwner.
      0 -> producer.invoke() as ViewModelStoreOwner
      1 -> producer.invoke() as ViewModelStoreOwner
      2 -> {
        val file: File = producer.invoke() as File
        // File.extension is the text after the last dot, so settings.preferences_pb passes, while
        // settings.pb or a name with no dot fails with an IllegalStateException.
        check(file.extension == "preferences_pb") { "File extension for file: $file does not match required extension for Preferences file: preferences_pb" }
        file
      }
      3 -> producer.invoke()
      4 -> producer.invoke() as ViewModelStoreOwner
      5 -> producer.invoke()
      6 -> producer.invoke() as ViewModelStoreOwner
      7 -> {
        producer.invoke()
        true
      }
      8 -> {
        producer.invoke()
        true
      }
      9 -> {
        producer.invoke()
        true
      }
      10 -> producer.invoke() as ViewModelStoreOwner
      11 -> producer.invoke() as ViewModelStoreOwner
      12 -> producer.invoke() as ViewModelStoreOwner
      13 -> producer.invoke() as ViewModelStoreOwner
      14 -> producer.invoke() as ViewModelStoreOwner
      15 -> producer.invoke() as ViewModelStoreOwner
      16 -> producer.invoke()
      17 -> producer.invoke() as ViewModelStoreOwner
      18 -> producer.invoke() as ViewModelStoreOwner
      19 -> producer.invoke() as ViewModelStoreOwner
      20 -> producer.invoke() as ViewModelStoreOwner
      21 -> producer.invoke() as ViewModelStoreOwner
      22 -> producer.invoke() as ViewModelStoreOwner
      23 -> producer.invoke() as ViewModelStoreOwner
      24 -> producer.invoke() as ViewModelStoreOwner
      25 -> producer.invoke() as ViewModelStoreOwner
      26 -> producer.invoke() as ViewModelStoreOwner
      27 -> producer.invoke() as ViewModelStoreOwner
      28 -> producer.invoke() as ViewModelStoreOwner
      else -> producer.invoke() as ViewModelStoreOwner
    }
}
