package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.F_2;

import v1.b_2;

import app.util.jalritia.x5_2;

public final class MaterialThemeCheckBox extends F_2 {

    /**
     * Row i pairs with colors[i] in getMaterialThemeColorsTintList. A ColorStateList uses the
     * first matching row, so reordering changes which tint each state gets.
     */
    public static final int[][] STATE_TINT_COLORS = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public MaterialThemeCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    private ColorStateList getMaterialThemeColorsTintList() {
        // Built once and cached; later calls return the same list even if the theme attributes
        // have changed since.
        if (materialThemeTintList == null) {
            int[][] states = STATE_TINT_COLORS;
            int[] colors = new int[4];
            int activatedColor = x5_2.c(this, 2130968847);
            int onSurfaceColor = x5_2.c(this, 2130968866);
            int surfaceColor = x5_2.c(this, 2130968889);
            colors[0] = x5_2.e(surfaceColor, 1.0f, activatedColor);
            colors[1] = x5_2.e(surfaceColor, 0.54f, onSurfaceColor);
            colors[2] = x5_2.e(surfaceColor, 0.38f, onSurfaceColor);
            colors[3] = x5_2.e(surfaceColor, 0.38f, onSurfaceColor);
            materialThemeTintList = new ColorStateList(states, colors);
        }
        return materialThemeTintList;
    }

    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tint is reapplied on attach only when the flag is on and b_2.a(this) is null; a
        // non-null result is left untouched.
        if (useMaterialThemeColors && b_2.a(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            b_2.c(this, getMaterialThemeColorsTintList());
        } else {
            b_2.c(this, null);
        }
    }
}
