/*
 * View binding, not data binding, for a LinearLayout row with one required title TextView.
 * inflate() looks the title up by id and fails at once if the layout lacks it.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

public final class ItemBinding
{
    public final LinearLayout root;
    public final TextView title;
    
    public ItemBinding(final LinearLayout root, final TextView title) {
        this.root = root;
        this.title = title;
    }
    
    public static ItemBinding inflate(final LayoutInflater layoutInflater, final ViewGroup viewGroup) {
        // With attachToRoot false the row gets layout params from the parent, but the caller must
        // add it.
        final View inflate = layoutInflater.inflate(2131624217, viewGroup, false);
        final TextView textView = (TextView)ViewBindings.findChildViewById(inflate, 2131428502);
        if (textView != null) {
            return new ItemBinding((LinearLayout)inflate, textView);
        }
        // A missing title throws a NullPointerException that names the resource, instead of
        // returning a binding with a null field.
        throw new NullPointerException("Missing required view with ID: ".concat(inflate.getResources().getResourceName(2131428502)));
    }
}
