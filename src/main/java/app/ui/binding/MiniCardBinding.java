package app.ui.binding;

import android.widget.RelativeLayout;
import android.widget.TextView;

/**
 * View binding of the mini card included in the profile screen: its RelativeLayout root and its
 * three texts. ProfileFragmentBindingImpl sets the fields once it has found every view.
 */
public final class MiniCardBinding {
    public RelativeLayout rootView;
    public TextView miniCardText1;
    public TextView miniCardText2;
    public TextView miniCardText3;
}
