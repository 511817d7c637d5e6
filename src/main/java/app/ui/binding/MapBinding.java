/*
 * Abstract data-binding base for the map screen. It holds final references to the map container,
 * the zoom, compass and location icons, the bottom sheet inside its CoordinatorLayout, an overlay,
 * a refresh button, an alert banner and a status text. It has two view-model slots, MapViewModel
 * and MainViewModel. inflate() obtains the concrete binding through DataBindingUtil instead of
 * naming an implementation class.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingUtil;

import no.talrebex.jalritia.ui.main.MainViewModel;
import no.talrebex.jalritia.ui.map.MapViewModel;
import no.talrebex.jalritia.ui.views.MapAlertBanner;

public abstract class MapBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT;
    public final ImageView myLocationIcon;
    public final FrameLayout mapContainer;
    public final ImageView zoomInButton;
    public final ImageView zoomOutButton;
    public final ImageView compassIcon;
    public final LinearLayout bottomSheet;
    public final CoordinatorLayout coordinator;
    public final View overlayView;
    public final Button refreshButton;
    public final MapAlertBanner alertBanner;
    public final TextView statusText;
    public MapViewModel mapViewModel;
    public MainViewModel mainViewModel;

    static {
        DEFAULT = 0;
    }

    public MapBinding(Object bindingComponent, View root, ImageView myLocationIcon, FrameLayout mapContainer,
            ImageView zoomInButton, ImageView zoomOutButton, ImageView compassIcon, LinearLayout bottomSheet,
            CoordinatorLayout coordinator, View overlayView, Button refreshButton, MapAlertBanner alertBanner,
            TextView statusText) {
        // Four observable slots are reserved for the registrations an implementation makes against
        // its view models.
        super(bindingComponent, root, 4);
        this.myLocationIcon = myLocationIcon;
        this.mapContainer = mapContainer;
        this.zoomInButton = zoomInButton;
        this.zoomOutButton = zoomOutButton;
        this.compassIcon = compassIcon;
        this.bottomSheet = bottomSheet;
        this.coordinator = coordinator;
        this.overlayView = overlayView;
        this.refreshButton = refreshButton;
        this.alertBanner = alertBanner;
        this.statusText = statusText;
    }

    public static MapBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // DataBindingUtil.inflate picks the binding registered for fragment_map. When attachToRoot
        // is true, it binds the views it added to root rather than root itself. Its generic result
        // is cast to MapBinding by this return, so a different registered type fails at this call.
        return DataBindingUtil.inflate(inflater, no.talrebex.jalritia.R.layout.fragment_map, root, attachToRoot);
    }
}
