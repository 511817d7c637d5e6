/*
 * Persists one of three entity types as JSON text for a DataStore, with the integer kind deciding
 * which entity type defaultValue, readFrom and writeTo handle. All three branch on kind in the
 * same way, so one kind always maps to one entity type across reading, writing and defaults.
 * Reading turns a JSON parse failure into a CorruptionException, and writing passes the encoded
 * bytes straight to the output stream.
 */
package app.data.entities

import androidx.datastore.core.CorruptionException
import androidx.datastore.core.Serializer
import java.io.IOException
import java.io.InputStream
import java.io.OutputStream
import kotlin.text.Charsets
import kotlinx.serialization.decodeFromString
import kotlinx.serialization.encodeToString
import kotlinx.serialization.json.Json
import timber.log.Timber

// kind selects the stored entity: 0 = SystemEntity, 1 = TripEntity, anything else = UserEntity
internal class EntityStoreSerializer<T>(private val kind: Int) : Serializer<T> {
  companion object {
    /**
     * T must agree with kind, because every cast to T or from T is unchecked; a mismatched pairing
     * only fails later, where the value is used.
     */
    val SYSTEM = EntityStoreSerializer<SystemEntity>(0)
    val TRIP = EntityStoreSerializer<TripEntity>(1)
    val USER = EntityStoreSerializer<UserEntity>(2)
  }

  /**
   * A getter rather than a stored value, so each access builds a fresh default entity.
   */
  override val defaultValue: T
    @Suppress("UNCHECKED_CAST") get() =
        when (kind) {
              0 -> SystemEntity()
              1 -> TripEntity()
              else -> UserEntity()
            }
            as T

  @Suppress("UNCHECKED_CAST")
  override suspend fun readFrom(input: InputStream): T {
    // The whole stream is read into memory and decoded as UTF-8, the same charset toByteArray uses
    // in writeTo. Parse errors from Json, such as an empty file or an unknown key under the
    // default Json settings, are IllegalArgumentException subclasses, so they become
    // CorruptionException here.
    return when (kind) {
          0 ->
              try {
                Json.decodeFromString<SystemEntity>(String(input.readBytes(), Charsets.UTF_8))
              } catch (ex: IllegalArgumentException) {
                Timber.d(ex, "Unable to read SystemEntity")
                throw CorruptionException("Unable to read SystemEntity", ex)
              }
          1 ->
              try {
                Json.decodeFromString<TripEntity>(String(input.readBytes(), Charsets.UTF_8))
              } catch (ex: IllegalArgumentException) {
                Timber.d(ex, "Unable to read TripEntity")
                throw CorruptionException("Unable to read TripEntity", ex)
              }
          else ->
              try {
                Json.decodeFromString<UserEntity>(String(input.readBytes(), Charsets.UTF_8))
              } catch (ex: IllegalArgumentException) {
                Timber.d(ex, "Unable to read UserEntity")
                throw CorruptionException("Unable to read UserEntity", ex)
              }
        }
        as T
  }

  /**
   * Only an IOException from writing is caught and logged. Encoding errors and a failed cast of t
   * still propagate.
   * The IOException is then rethrown, so DataStore drops the partial file and keeps the old one.
   */
  override suspend fun writeTo(t: T, output: OutputStream) {
    when (kind) {
      0 ->
          try {
            val bytes = Json.encodeToString(t as SystemEntity).toByteArray()
            output.write(bytes)
          } catch (ex: IOException) {
            Timber.d(ex, "Unable to write SystemEntity")
            throw ex
          }
      1 ->
          try {
            val bytes = Json.encodeToString(t as TripEntity).toByteArray()
            output.write(bytes)
          } catch (ex: IOException) {
            Timber.d(ex, "Unable to write TripEntity")
            throw ex
          }
      else -> {
        try {
          val bytes = Json.encodeToString(t as UserEntity).toByteArray()
          output.write(bytes)
        } catch (ex: IOException) {
          Timber.d(ex, "Unable to write UserEntity")
          throw ex
        }
      }
    }
  }
}
