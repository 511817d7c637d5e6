/*
 * Holds four consent flags as immutable public booleans, marked for kotlinx serialization and
 * paired with a companion object. One constructor takes the flags directly, and the other takes a
 * bitmask and keeps only the flags whose bit is set. Equality, hashing and the text form all read
 * the same four fields, so two entities with matching flags behave as one value, for example as
 * map keys.
 */
package app.data.entities;

import app.hash.HashUtils;
import kotlinx.serialization.Serializable;

@Serializable
public final class CommunicationConsentsEntity {

    /**
     * A single shared companion instance, created when the class is first initialized.
     */
    public static final CommunicationConsentsEntityCompanion Companion = new CommunicationConsentsEntityCompanion();
    /**
     * This is bit 1 of the constructor mask; the mask bits follow field order as 1, 2, 4 and 8.
     */
    public final boolean agreedToReceiveEmails;
    public final boolean agreedToReceiveExternalPromotions;
    public final boolean agreedToSendDataToThirdParties;
    public final boolean enabledPushNotifications;

    // Each set bit of mask marks a field that was given; the others default to false.
    public CommunicationConsentsEntity(int mask, boolean agreedToReceiveEmails, boolean agreedToReceiveExternalPromotions, boolean agreedToSendDataToThirdParties, boolean enabledPushNotifications) {
        // For example, mask 5 (bits 1 and 4) takes agreedToReceiveEmails and
        // agreedToSendDataToThirdParties from the arguments and forces the other two to false
        // whatever was passed; mask 0 gives all false, and mask 15 copies every argument.
        if ((mask & 1) == 0) {
            this.agreedToReceiveEmails = false;
        } else {
            this.agreedToReceiveEmails = agreedToReceiveEmails;
        }

        if ((mask & 2) == 0) {
            this.agreedToReceiveExternalPromotions = false;
        } else {
            this.agreedToReceiveExternalPromotions = agreedToReceiveExternalPromotions;
        }

        if ((mask & 4) == 0) {
            this.agreedToSendDataToThirdParties = false;
        } else {
            this.agreedToSendDataToThirdParties = agreedToSendDataToThirdParties;
        }

        if ((mask & 8) == 0) {
            this.enabledPushNotifications = false;
        } else {
            this.enabledPushNotifications = enabledPushNotifications;
        }
    }

    /**
     * Copies all four flags exactly as given, with no masking.
     */
    public CommunicationConsentsEntity(boolean agreedToReceiveEmails, boolean agreedToReceiveExternalPromotions, boolean agreedToSendDataToThirdParties, boolean enabledPushNotifications) {
        this.agreedToReceiveEmails = agreedToReceiveEmails;
        this.agreedToReceiveExternalPromotions = agreedToReceiveExternalPromotions;
        this.agreedToSendDataToThirdParties = agreedToSendDataToThirdParties;
        this.enabledPushNotifications = enabledPushNotifications;
    }

    @Override
    public final boolean equals(Object obj) {
        // Identity is checked first; a null or non-entity argument fails the instanceof test and
        // returns false.
        if (this == obj) {
            return true;
        }

        if (!(obj instanceof CommunicationConsentsEntity)) {
            return false;
        }

        CommunicationConsentsEntity communicationConsentsEntity = (CommunicationConsentsEntity) obj;
        // Compares the flags in field order and stops at the first difference.
        if (this.agreedToReceiveEmails != communicationConsentsEntity.agreedToReceiveEmails) {
            return false;
        }

        if (this.agreedToReceiveExternalPromotions != communicationConsentsEntity.agreedToReceiveExternalPromotions) {
            return false;
        }

        if (this.agreedToSendDataToThirdParties != communicationConsentsEntity.agreedToSendDataToThirdParties) {
            return false;
        }

        return this.enabledPushNotifications == communicationConsentsEntity.enabledPushNotifications;
    }

    @Override
    public final int hashCode() {
        // Folds the first three flags through HashUtils.combineHash with multiplier 31, then adds
        // the push flag's hash. It reads exactly the fields equals compares, so equal entities
        // hash alike.
        return Boolean.hashCode(this.enabledPushNotifications) + HashUtils.combineHash(HashUtils.combineHash(Boolean.hashCode(this.agreedToReceiveEmails) * 31, 31, this.agreedToReceiveExternalPromotions), 31, this.agreedToSendDataToThirdParties);
    }

    @Override
    public final String toString() {
        // Lists every flag by name, so two entities that print the same are also equal.
        return "CommunicationConsentsEntity(agreedToReceiveEmails=" + this.agreedToReceiveEmails + ", agreedToReceiveExternalPromotions=" + this.agreedToReceiveExternalPromotions + ", agreedToSendDataToThirdParties=" + this.agreedToSendDataToThirdParties + ", enabledPushNotifications=" + this.enabledPushNotifications + ")";
    }
}
