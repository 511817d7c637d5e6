package databinding;

import android.widget.ImageView;
import android.widget.TextView;

/**
 * The views of the alert banner layout. kind tells which banner inflated it (MapAlertBanner
 * passes 22).
 */
public final class AlertBannerBinding {
    public final ImageView alertIcon;
    public final int kind;
    public final TextView alertText;

    public AlertBannerBinding(ImageView alertIcon, int kind, TextView alertText) {
        this.alertIcon = alertIcon;
        this.kind = kind;
        this.alertText = alertText;
    }
}
