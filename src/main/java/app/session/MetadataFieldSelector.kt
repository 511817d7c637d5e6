/*
 * Provides extractor functions for single values of session models, each usable anywhere an (Any?)
 * -> Any? is expected. Each constant casts its input to one fixed model type and reads or builds
 * one value. The five SystemMetadata selectors use a non-null cast, so passing null or another
 * type throws. The Trip and User selectors cast to a nullable type, so a null input gives null, or
 * false for SUPERPOWERS, instead of throwing.
 */
package app.session

import no.talrebex.jalritia.model.SystemMetadata
import no.talrebex.jalritia.model.Trip
import no.talrebex.jalritia.model.User
import no.talrebex.jalritia.model.ZonedWorkingHours

enum class MetadataFieldSelector : (Any?) -> Any? {
    INSIDE_OPENING_HOURS {
        override fun invoke(value: Any?): Any? {
            return (value as SystemMetadata).insideOpeningHours
        }
    },
    IN_SEASON {
        override fun invoke(value: Any?): Any? {
            return (value as SystemMetadata).inSeason
        }
    },
    SHOW_AGREED_TO_SEND_DATA {
        override fun invoke(value: Any?): Any? {
            val metadata = value as SystemMetadata
            return metadata.configuration.showAgreedToSendDataToThirdParties
        }
    },
    SYSTEM_POLYGON {
        override fun invoke(value: Any?): Any? {
            val metadata = value as SystemMetadata
            return metadata.systemPolygon
        }
    },
    ZONED_WORKING_HOURS {
        override fun invoke(value: Any?): Any? {
            val metadata = value as SystemMetadata
            // Builds a new value that pairs the working hours with the timezone, rather than
            // reading one stored field.
            return ZonedWorkingHours(metadata.workingHours, metadata.timezone)
        }
    },
    TRIP_ID {
        override fun invoke(value: Any?): Any? {
            val trip = value as Trip?
            return trip?.id
        }
    },
    TRIP_PRESENT {
        override fun invoke(value: Any?): Any? {
            // Gives a Boolean rather than a field: true for any Trip, false for null; a non-null
            // value of another type still throws.
            return (value as Trip?) != null
        }
    },
    LAST_KNOWN_EXTRA_TIME {
        override fun invoke(value: Any?): Any? {
            val trip = value as Trip?
            return trip?.lastKnownExtraTime
        }
    },
    SUPERPOWERS {
        override fun invoke(value: Any?): Any? {
            // A missing user reads as false here, unlike the Trip selectors, which pass null
            // through.
            val user = value as User?
            return user?.superpowers ?: false
        }
    };
}
