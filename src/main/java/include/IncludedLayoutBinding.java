/*
 * bind wraps a root that is already inflated, looking up the three inputs and the submit button by
 * id. The fields hold the views for the screen.
 */
package include;

import android.view.View;
import android.widget.LinearLayout;

import no.talrebex.jalritia.R;

/**
 * View binding of the before-you-pay screen's payment input block: three text inputs and a
 * submit button.
 */
public final class IncludedLayoutBinding {
    public final LinearLayout root;
    public final View firstInput;
    public final View secondInput;
    public final View thirdInput;
    public final View submitButton;

    public IncludedLayoutBinding(LinearLayout root, View firstInput, View secondInput, View thirdInput, View submitButton) {
        this.root = root;
        this.firstInput = firstInput;
        this.secondInput = secondInput;
        this.thirdInput = thirdInput;
        this.submitButton = submitButton;
    }

    public static IncludedLayoutBinding bind(View root) {
        // findViewById gives null for an id the layout lacks, and bind stores that null without a
        // check. A root that is not a LinearLayout throws ClassCastException.
        return new IncludedLayoutBinding((LinearLayout) root, root.findViewById(R.id.first_input),
                root.findViewById(R.id.second_input), root.findViewById(R.id.third_input),
                root.findViewById(R.id.submit_button));
    }
}
