package app.ui.binding;

import android.widget.LinearLayout;

import androidx.appcompat.widget.SearchView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

/**
 * View binding of the country code picker: a list, a search field and a toolbar under a
 * LinearLayout.
 */
public final class SelectCountryCodeBinding {
    public final LinearLayout root;
    public final RecyclerView recyclerView;
    public final SearchView searchView;
    public final Toolbar toolbar;

    public SelectCountryCodeBinding(LinearLayout root, RecyclerView recyclerView, SearchView searchView, Toolbar toolbar) {
        this.root = root;
        this.recyclerView = recyclerView;
        this.searchView = searchView;
        this.toolbar = toolbar;
    }
}
