/*
 * Immutable value holding three notification flags, with equals, hashCode and toString derived
 * from all three fields.
 */
package app.main.actions;

import app.hash.HashUtils;

public final class StartArguments {
    public final boolean areNotificationsEnabled;
    public final boolean requireNotificationsPermission;
    public final boolean showNotificationsPermissionRationale;

    /**
     * Arguments are positional: bl sets areNotificationsEnabled, bl2
     * requireNotificationsPermission, bl3 showNotificationsPermissionRationale; swapping two still
     * compiles but changes meaning.
     */
    public StartArguments(boolean bl, boolean bl2, boolean bl3) {
        this.areNotificationsEnabled = bl;
        this.requireNotificationsPermission = bl2;
        this.showNotificationsPermissionRationale = bl3;
    }

    @Override
    public final boolean equals(Object object) {
        // The same reference is equal at once; null or another type is unequal; otherwise all
        // three flags must match.
        if (!(this == object)) {
            if (!(object instanceof StartArguments)) {
                return false;
            }
            object = (StartArguments)((Object)object);
            if (this.areNotificationsEnabled != ((StartArguments)((Object)object)).areNotificationsEnabled || this.requireNotificationsPermission != ((StartArguments)((Object)object)).requireNotificationsPermission || this.showNotificationsPermissionRationale != ((StartArguments)((Object)object)).showNotificationsPermissionRationale) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Boolean.hashCode gives 1231 for true and 1237 for false, so areNotificationsEnabled true
        // starts at 38161; HashUtils.combine then folds in the second flag, and the third flag's
        // hash is added. Only the three flags feed the hash, so equal objects hash alike.
        return Boolean.hashCode(this.showNotificationsPermissionRationale) + HashUtils.combine((Boolean.hashCode(this.areNotificationsEnabled) * 31), 31, this.requireNotificationsPermission);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("StartArguments(areNotificationsEnabled=");
        stringBuilder.append(this.areNotificationsEnabled);
        stringBuilder.append(", requireNotificationsPermission=");
        stringBuilder.append(this.requireNotificationsPermission);
        stringBuilder.append(", showNotificationsPermissionRationale=");
        // E.g. (true, false, true) prints StartArguments(areNotificationsEnabled=true,
        // requireNotificationsPermission=false, showNotificationsPermissionRationale=true).
        return stringBuilder.append(this.showNotificationsPermissionRationale).append(")").toString();
    }
}
