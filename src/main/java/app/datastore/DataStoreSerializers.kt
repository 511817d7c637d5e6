/*
 * Gives each of the three DataStores its serializer; every field here only refers to the matching
 * EntityStoreSerializer constant, so a change of stored format belongs there.
 */
package app.datastore

import androidx.datastore.core.Serializer
import app.data.entities.EntityStoreSerializer
import app.data.entities.SystemEntity
import app.data.entities.TripEntity
import app.data.entities.UserEntity

/**
 * The serializers of the three JSON DataStores: trip_data.pb, system_metadata.pb and
 * user_session.pb.
 */
object DataStoreSerializers {
    val tripSerializer: Serializer<TripEntity> = EntityStoreSerializer.TRIP
    val systemMetadataSerializer: Serializer<SystemEntity> = EntityStoreSerializer.SYSTEM
    val userSessionSerializer: Serializer<UserEntity> = EntityStoreSerializer.USER
}
