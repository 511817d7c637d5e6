/*
 * Immutable view state of four flags with equals, hashCode and toString computed over all of them.
 */
package app.main.actions;

import app.hash.HashUtils;

public final class SuperpowersViewState {
    public final boolean isCityLimitsChecked;
    public final boolean isDrawerAllowed;
    public final boolean isShowUnlockDiagnosticsChecked;
    public final boolean isStationPolygonsChecked;

    /**
     * Positional, and in a different order from the field declarations: bl is isDrawerAllowed, bl2
     * isStationPolygonsChecked, bl3 isCityLimitsChecked, bl4 isShowUnlockDiagnosticsChecked.
     */
    public SuperpowersViewState(boolean bl, boolean bl2, boolean bl3, boolean bl4) {
        this.isDrawerAllowed = bl;
        this.isStationPolygonsChecked = bl2;
        this.isCityLimitsChecked = bl3;
        this.isShowUnlockDiagnosticsChecked = bl4;
    }

    @Override
    public final boolean equals(Object object) {
        // Identity returns true at once; null or another type returns false; otherwise all four
        // flags must match.
        if (!(this == object)) {
            if (!(object instanceof SuperpowersViewState)) {
                return false;
            }
            object = (SuperpowersViewState)((Object)object);
            if (this.isDrawerAllowed != ((SuperpowersViewState)((Object)object)).isDrawerAllowed || this.isStationPolygonsChecked != ((SuperpowersViewState)((Object)object)).isStationPolygonsChecked || this.isCityLimitsChecked != ((SuperpowersViewState)((Object)object)).isCityLimitsChecked || this.isShowUnlockDiagnosticsChecked != ((SuperpowersViewState)((Object)object)).isShowUnlockDiagnosticsChecked) {
                return false;
            }
        }
        return true;
    }

    @Override
    public final int hashCode() {
        // Starts from isDrawerAllowed's Boolean.hashCode times 31, e.g. false gives 1237 * 31 =
        // 38347, folds in the station and city flags through two HashUtils.combine calls, then
        // adds isShowUnlockDiagnosticsChecked's hash, 1231 or 1237.
        return Boolean.hashCode(this.isShowUnlockDiagnosticsChecked) + HashUtils.combine(HashUtils.combine((Boolean.hashCode(this.isDrawerAllowed) * 31), 31, this.isStationPolygonsChecked), 31, this.isCityLimitsChecked);
    }

    @Override
    public final String toString() {
        StringBuilder stringBuilder = new StringBuilder("SuperpowersViewState(isDrawerAllowed=");
        stringBuilder.append(this.isDrawerAllowed);
        stringBuilder.append(", isStationPolygonsChecked=");
        stringBuilder.append(this.isStationPolygonsChecked);
        stringBuilder.append(", isCityLimitsChecked=");
        stringBuilder.append(this.isCityLimitsChecked);
        stringBuilder.append(", isShowUnlockDiagnosticsChecked=");
        // E.g. all false prints SuperpowersViewState(isDrawerAllowed=false,
        // isStationPolygonsChecked=false, isCityLimitsChecked=false,
        // isShowUnlockDiagnosticsChecked=false).
        return stringBuilder.append(this.isShowUnlockDiagnosticsChecked).append(")").toString();
    }
}
