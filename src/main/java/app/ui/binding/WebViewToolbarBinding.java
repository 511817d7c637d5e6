/*
 * Base binding for the activity_webview layout. It holds the layout's WebView and Toolbar in final
 * fields and observes nothing.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.webkit.WebView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import no.talrebex.jalritia.R;

public abstract class WebViewToolbarBinding extends ViewDataBinding
{
    public static final int sDefaultTag = 0;
    public final Toolbar toolbar;
    public final WebView webView;
    
    public WebViewToolbarBinding(final Object o, final View view, final WebView webView, final Toolbar toolbar) {
        // 0 observable fields, so no LiveData or field change is tracked.
        super(o, view, 0);
        this.webView = webView;
        this.toolbar = toolbar;
    }

    /** Inflates activity_webview through the data binding mapper. */
    public static WebViewToolbarBinding inflate(LayoutInflater inflater) {
        // With a null parent and attachToParent false, the caller must attach the returned
        // binding's root.
        return DataBindingUtil.inflate(inflater, R.layout.activity_webview, null, false);
    }
}
