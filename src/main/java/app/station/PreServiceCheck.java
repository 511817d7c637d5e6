/*
 * Immutable snapshot of thirteen user and system flags that decides whether service can start.
 * getStatus walks the flags in a fixed order and returns the first blocking status, or OK when
 * none applies, so the order of its checks sets the priority of the reasons. equals, hashCode and
 * toString cover every flag, so two checks with the same flags match as keys and print
 * identically.
 */
package app.station;

import app.hash.HashUtils;

public final class PreServiceCheck {
    public final boolean isDefined;
    public final boolean isRiding;
    public final boolean userHasSuperpowers;
    public final boolean isSystemInSeason;
    public final boolean isSystemInOpeningHours;
    public final boolean userHasSubscription;
    public final boolean userHasRequiredPaymentMethod;
    public final boolean userHasToUpdateExpiredPaymentMethod;
    public final boolean isSystemSuspendingDebtor;
    public final boolean userHasUnpaidOrders;
    public final boolean userHasUnpaidInvoices;
    public final boolean isUserWalletBalanceLow;
    public final boolean isUserBlocked;

    /**
     * All flags false, so isDefined is false and getStatus returns UNDEFINED.
     */
    public PreServiceCheck() {
        this(false, false, false, false, false, false, false, false, false, false, false, false, false);
    }

    public PreServiceCheck(boolean isDefined, boolean isRiding, boolean userHasSuperpowers, boolean isSystemInSeason, boolean isSystemInOpeningHours, boolean userHasSubscription, boolean userHasRequiredPaymentMethod, boolean userHasToUpdateExpiredPaymentMethod, boolean isSystemSuspendingDebtor, boolean userHasUnpaidOrders, boolean userHasUnpaidInvoices, boolean isUserWalletBalanceLow, boolean isUserBlocked) {
        this.isDefined = isDefined;
        this.isRiding = isRiding;
        this.userHasSuperpowers = userHasSuperpowers;
        this.isSystemInSeason = isSystemInSeason;
        this.isSystemInOpeningHours = isSystemInOpeningHours;
        this.userHasSubscription = userHasSubscription;
        this.userHasRequiredPaymentMethod = userHasRequiredPaymentMethod;
        this.userHasToUpdateExpiredPaymentMethod = userHasToUpdateExpiredPaymentMethod;
        this.isSystemSuspendingDebtor = isSystemSuspendingDebtor;
        this.userHasUnpaidOrders = userHasUnpaidOrders;
        this.userHasUnpaidInvoices = userHasUnpaidInvoices;
        this.isUserWalletBalanceLow = isUserWalletBalanceLow;
        this.isUserBlocked = isUserBlocked;
    }

    public final PreServiceCheckStatus getStatus() {
        // An undefined check wins over every other flag, even isRiding or isUserBlocked.
        if (!this.isDefined) {
            return PreServiceCheckStatus.UNDEFINED;
        }
        // Riding is reported before any system or account problem; for example, a riding user with
        // no subscription gets USER_IS_RIDING.
        if (this.isRiding) {
            return PreServiceCheckStatus.USER_IS_RIDING;
        }
        // Users with superpowers skip the season and opening-hours checks.
        if (!this.userHasSuperpowers && !this.isSystemInSeason) {
            return PreServiceCheckStatus.SYSTEM_OUTSIDE_SEASON;
        }
        if (!this.userHasSuperpowers && !this.isSystemInOpeningHours) {
            return PreServiceCheckStatus.SYSTEM_OUTSIDE_OPENING_HOURS;
        }
        // Subscription, then payment card, then expired card are checked in that order, and
        // superpowers skip none of them.
        if (!this.userHasSubscription) {
            return PreServiceCheckStatus.USER_HAS_MISSING_SUBSCRIPTION;
        }
        if (!this.userHasRequiredPaymentMethod) {
            return PreServiceCheckStatus.USER_HAS_MISSING_PAYMENT_CARD;
        }
        if (this.userHasToUpdateExpiredPaymentMethod) {
            return PreServiceCheckStatus.USER_HAS_EXPIRED_PAYMENT_CARD;
        }
        // Unpaid orders and invoices only block when the system suspends debtors; with
        // isSystemSuspendingDebtor false both are ignored and checking moves on to the wallet
        // balance.
        if (this.isSystemSuspendingDebtor && this.userHasUnpaidOrders) {
            return PreServiceCheckStatus.USER_HAS_UNPAID_ORDERS;
        }
        // When both orders and invoices are unpaid, USER_HAS_UNPAID_ORDERS is returned because its
        // check comes first.
        if (this.isSystemSuspendingDebtor && this.userHasUnpaidInvoices) {
            return PreServiceCheckStatus.USER_HAS_UNPAID_INVOICES;
        }
        // A low wallet balance is checked before the block flag, so a blocked user with a low
        // balance gets USER_HAS_LOW_WALLET_BALANCE.
        if (this.isUserWalletBalanceLow) {
            return PreServiceCheckStatus.USER_HAS_LOW_WALLET_BALANCE;
        }
        if (this.isUserBlocked) {
            return PreServiceCheckStatus.USER_ACCOUNT_IS_SUSPENDED;
        }
        // Reached only when defined, not riding, in season and opening hours or with superpowers,
        // with subscription and a valid card, no blocking debt, no low balance and not blocked.
        return PreServiceCheckStatus.OK;
    }

    /**
     * Compares all thirteen flags; null or any object that is not a PreServiceCheck gives false.
     */
    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof PreServiceCheck)) {
            return false;
        }
        PreServiceCheck other = (PreServiceCheck) obj;
        if (this.isDefined != other.isDefined || this.isRiding != other.isRiding || this.userHasSuperpowers != other.userHasSuperpowers || this.isSystemInSeason != other.isSystemInSeason || this.isSystemInOpeningHours != other.isSystemInOpeningHours || this.userHasSubscription != other.userHasSubscription || this.userHasRequiredPaymentMethod != other.userHasRequiredPaymentMethod || this.userHasToUpdateExpiredPaymentMethod != other.userHasToUpdateExpiredPaymentMethod || this.isSystemSuspendingDebtor != other.isSystemSuspendingDebtor || this.userHasUnpaidOrders != other.userHasUnpaidOrders || this.userHasUnpaidInvoices != other.userHasUnpaidInvoices || this.isUserWalletBalanceLow != other.isUserWalletBalanceLow || this.isUserBlocked != other.isUserBlocked) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Starts from isDefined's hash times 31, folds in the next eleven flags in declaration
        // order through HashUtils.combine with 31, and adds isUserBlocked's hash last without a
        // multiplier.
        int d = HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(HashUtils.combine(Boolean.hashCode(this.isDefined) * 31, 31, this.isRiding), 31, this.userHasSuperpowers), 31, this.isSystemInSeason), 31, this.isSystemInOpeningHours), 31, this.userHasSubscription), 31, this.userHasRequiredPaymentMethod), 31, this.userHasToUpdateExpiredPaymentMethod), 31, this.isSystemSuspendingDebtor), 31, this.userHasUnpaidOrders), 31, this.userHasUnpaidInvoices), 31, this.isUserWalletBalanceLow);
        return Boolean.hashCode(this.isUserBlocked) + d;
    }

    public final String toString() {
        // Lists every flag as name=value in declaration order inside PreServiceCheck(...).
        StringBuilder sb2 = new StringBuilder("PreServiceCheck(isDefined=");
        sb2.append(this.isDefined);
        sb2.append(", isRiding=");
        sb2.append(this.isRiding);
        sb2.append(", userHasSuperpowers=");
        sb2.append(this.userHasSuperpowers);
        sb2.append(", isSystemInSeason=");
        sb2.append(this.isSystemInSeason);
        sb2.append(", isSystemInOpeningHours=");
        sb2.append(this.isSystemInOpeningHours);
        sb2.append(", userHasSubscription=");
        sb2.append(this.userHasSubscription);
        sb2.append(", userHasRequiredPaymentMethod=");
        sb2.append(this.userHasRequiredPaymentMethod);
        sb2.append(", userHasToUpdateExpiredPaymentMethod=");
        sb2.append(this.userHasToUpdateExpiredPaymentMethod);
        sb2.append(", isSystemSuspendingDebtor=");
        sb2.append(this.isSystemSuspendingDebtor);
        sb2.append(", userHasUnpaidOrders=");
        sb2.append(this.userHasUnpaidOrders);
        sb2.append(", userHasUnpaidInvoices=");
        sb2.append(this.userHasUnpaidInvoices);
        sb2.append(", isUserWalletBalanceLow=");
        sb2.append(this.isUserWalletBalanceLow);
        sb2.append(", isUserBlocked=");
        return sb2.append(this.isUserBlocked).append(")").toString();
    }
}
