/*
 * A LinearLayout that inflates the alert banner layout into itself and keeps its icon and text
 * views in binding. If either view is absent, construction fails.
 */
package no.talrebex.jalritia.ui.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import no.talrebex.jalritia.R;

import androidx.viewbinding.ViewBindings;

import databinding.AlertBannerBinding;

public final class MapAlertBanner extends LinearLayout {

    public final AlertBannerBinding binding;

    public MapAlertBanner(Context context, AttributeSet attrs) {
        super(context, attrs, 0);

        // With this as the root, the inflated views become children, so the lookups below can find
        // them.
        LayoutInflater.from(context)
                .inflate(2131624114, this);
        // i always holds the ID being looked up, so the error message names whichever lookup
        // failed.
        int i = R.id.alertIcon;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(this, i);
        if (imageView != null) {
            i = R.id.alertText;
            TextView textView = (TextView) ViewBindings.findChildViewById(this, i);
            if (textView != null) {
                binding = new AlertBannerBinding(imageView, 22, textView);
                return;
            }
        }
        // Reached when either child lookup returned null, and the exception message carries that
        // view's resource name.
        String resourceName = getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }
}
