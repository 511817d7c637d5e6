/*
 * Check box that can tint its button from the current theme's colors. setUseMaterialThemeColors
 * applies or clears a tint list that is built once and cached, and onAttachedToWindow reapplies
 * that list when the flag is on.
 */
package app.ui.material;

import android.content.Context;
import android.content.res.ColorStateList;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatCheckBox;

import androidx.core.widget.CompoundButtonCompat;

import com.google.android.material.color.MaterialColors;

public final class MaterialThemeCheckBox extends AppCompatCheckBox {

    /**
     * ColorStateList picks the first matching row, so order matters, and a negative attribute
     * means that state must be absent. The rows are enabled-checked, enabled-unchecked,
     * disabled-checked and disabled-unchecked.
     */
    public static final int[][] STATE_TINT_COLORS = {new int[]{android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{android.R.attr.state_enabled, -android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, android.R.attr.state_checked}, new int[]{-android.R.attr.state_enabled, -android.R.attr.state_checked}};
    public ColorStateList materialThemeTintList;
    public boolean useMaterialThemeColors;

    public MaterialThemeCheckBox(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }

    /**
     * Built on first use and cached in materialThemeTintList, so later theme changes do not reach
     * an existing list.
     */
    private ColorStateList getMaterialThemeColorsTintList() {
        if (materialThemeTintList == null) {
            int[][] states = STATE_TINT_COLORS;
            int[] colors = new int[4];
            // Reads three colors from theme attributes by id; the blends below lay each one over
            // the surface color.
            int activatedColor = MaterialColors.getColor(this, 2130968847);
            int onSurfaceColor = MaterialColors.getColor(this, 2130968866);
            int surfaceColor = MaterialColors.getColor(this, 2130968889);
            // Opacity per row: 1.0 of the first color for enabled-checked, 0.54 of the on-surface
            // color for enabled-unchecked, and 0.38 for both disabled rows.
            colors[0] = MaterialColors.layer(surfaceColor, activatedColor, 1.0f);
            colors[1] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.54f);
            colors[2] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
            colors[3] = MaterialColors.layer(surfaceColor, onSurfaceColor, 0.38f);
            materialThemeTintList = new ColorStateList(states, colors);
        }
        return materialThemeTintList;
    }

    public final void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The tint is reapplied on attach only when the flag is on and CompoundButtonCompat.getButtonTintList(this) is null; a
        // non-null result is left untouched.
        if (useMaterialThemeColors && CompoundButtonCompat.getButtonTintList(this) == null) {
            setUseMaterialThemeColors(true);
        }
    }

    public void setUseMaterialThemeColors(boolean useMaterialThemeColors) {
        this.useMaterialThemeColors = useMaterialThemeColors;
        if (useMaterialThemeColors) {
            CompoundButtonCompat.setButtonTintList(this, getMaterialThemeColorsTintList());
        } else {
            // Passing null removes the button tint rather than restoring an earlier one.
            CompoundButtonCompat.setButtonTintList(this, null);
        }
    }
}
