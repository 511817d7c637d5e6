/*
 * Base binding for the profile screen layout. It stores each view the layout exposes, including an
 * included mini card binding, and a view model reachable through a plain getter and setter. The
 * constructor takes twenty-two views and bindings and also publishes all but toolbar and
 * avatarView under a second name, so two fields often refer to one view.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

import no.talrebex.jalritia.ui.profile.ProfileViewModel;

public abstract class ProfileFragmentBinding extends androidx.databinding.ViewDataBinding {
    public static final int NO_ID;
    /**
     * Backing field for getViewModel() and setViewModel(). It is public, so it can also be written
     * directly.
     */
    public ProfileViewModel mViewModel;
    public final Toolbar toolbar;
    public final Button addressAction;
    public final Button editButton;
    /**
     * The included layout's binding, held as a binding object rather than a view.
     */
    public final MiniCardBinding avatarView;
    public final TextView nameView;
    public final TextView emailView;
    public final TextView phoneView;
    public final TextView addressView;
    public final LinearLayout addressContainer;
    public final FragmentContainerView subscriptionContainer;
    public final View divider;
    public final FrameLayout fineContainer;
    public final ImageView fineIcon;
    public final FrameLayout secondaryContainer;
    public final ImageView secondaryIcon;
    public final TextView fineValue;
    public final TextView infoView;
    public final TextView detailView;
    public final TextView statusView;
    public final LinearLayout infoContainer;
    public final View bottomDivider;
    public final TextView versionView;
    public final Button primaryActionButton;
    public final Button secondaryActionButton;
    public final TextView titleText;
    public final TextView subtitleText;
    public final TextView userPhoneText;
    public final LinearLayout detailsLayout;
    public final View detailsDivider;
    public final FragmentContainerView fragmentContainer;
    public final View fragmentDivider;
    public final FrameLayout secondMenuItem;
    public final ImageView secondMenuIndicator;
    public final FrameLayout thirdMenuItem;
    public final ImageView thirdMenuIndicator;
    public final LinearLayout firstMenuItem;
    public final TextView unreadCounterText;
    public final TextView supportPhoneLabel;
    public final TextView supportPhoneText;
    public final TextView firstLinkText;
    public final TextView secondLinkText;
    public final TextView logoutText;

    static {
        NO_ID = 0;
    }

    public ProfileFragmentBinding(Object obj, View root, Toolbar toolbar, Button addressAction, Button editButton, MiniCardBinding avatarView, TextView nameView, TextView emailView, TextView phoneView, TextView addressView, LinearLayout addressContainer, FragmentContainerView subscriptionContainer, View divider, FrameLayout fineContainer, ImageView fineIcon, FrameLayout secondaryContainer, ImageView secondaryIcon, TextView fineValue, TextView infoView, TextView detailView, TextView statusView, LinearLayout infoContainer, View bottomDivider, TextView versionView) {
        // The 5 is the number of observed field slots the binding keeps.
        super(obj, root, 5);
        this.toolbar = toolbar;
        this.addressAction = addressAction;
        this.editButton = editButton;
        this.avatarView = avatarView;
        this.nameView = nameView;
        this.emailView = emailView;
        this.phoneView = phoneView;
        this.addressView = addressView;
        this.addressContainer = addressContainer;
        this.subscriptionContainer = subscriptionContainer;
        this.divider = divider;
        this.fineContainer = fineContainer;
        this.fineIcon = fineIcon;
        this.secondaryContainer = secondaryContainer;
        this.secondaryIcon = secondaryIcon;
        this.fineValue = fineValue;
        this.infoView = infoView;
        this.detailView = detailView;
        this.statusView = statusView;
        this.infoContainer = infoContainer;
        this.bottomDivider = bottomDivider;
        this.versionView = versionView;
        // From here each field is a second name for a view assigned above; for example,
        // primaryActionButton is addressAction and logoutText is addressView. Changing a
        // constructor parameter means updating both names.
        this.primaryActionButton = addressAction;
        this.secondaryActionButton = editButton;
        // Note the swap: titleText is emailView while subtitleText is nameView.
        this.titleText = emailView;
        this.subtitleText = nameView;
        this.userPhoneText = phoneView;
        this.detailsLayout = infoContainer;
        this.detailsDivider = bottomDivider;
        this.fragmentContainer = subscriptionContainer;
        this.fragmentDivider = divider;
        // The menu names cross over: secondMenuItem is fineContainer, thirdMenuItem is
        // secondaryContainer and firstMenuItem is addressContainer.
        this.secondMenuItem = fineContainer;
        this.secondMenuIndicator = fineIcon;
        this.thirdMenuItem = secondaryContainer;
        this.thirdMenuIndicator = secondaryIcon;
        this.firstMenuItem = addressContainer;
        // unreadCounterText is detailView, and the two link texts are infoView and statusView.
        this.unreadCounterText = detailView;
        // supportPhoneLabel is versionView and supportPhoneText is fineValue.
        this.supportPhoneLabel = versionView;
        this.supportPhoneText = fineValue;
        this.firstLinkText = infoView;
        this.secondLinkText = statusView;
        this.logoutText = addressView;
    }

    public ProfileViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Only stores the model: it sets no dirty bit and requests no rebind.
     */
    public void setViewModel(ProfileViewModel viewModel) {
        mViewModel = viewModel;
    }
}
