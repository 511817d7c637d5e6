/*
 * Holds the toolbar_tabs layout's root LinearLayout, Toolbar, TabLayout and ViewPager2 without
 * data binding. inflate inflates the layout and passes the result to bind, which finds each child
 * by id and builds the holder.
 */
package app.ui.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

import no.talrebex.jalritia.R;

public final class ToolbarTabsBinding {
    public final Toolbar toolbar;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final LinearLayout root;

    public ToolbarTabsBinding(LinearLayout layout, Toolbar toolbar, TabLayout tabLayout, ViewPager2 viewPager) {
        this.toolbar = toolbar;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
        this.root = layout;
    }

    /**
     * Same fields as the other constructor with Toolbar and TabLayout swapped in the parameter
     * list; Java picks the overload from the static argument types, and bind uses the first.
     */
    public ToolbarTabsBinding(LinearLayout layout, TabLayout tabLayout, Toolbar toolbar, ViewPager2 viewPager) {
        this.tabLayout = tabLayout;
        this.toolbar = toolbar;
        this.viewPager = viewPager;
        this.root = layout;
    }

    /** Inflates toolbar_tabs.xml and binds its views. */
    public static ToolbarTabsBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return bind(inflater.inflate(R.layout.toolbar_tabs, parent, attachToParent));
    }

    /** Binds toolbar_tabs.xml's views in an inflated view. */
    public static ToolbarTabsBinding bind(View view) {
        // findViewById returns null for an id that is absent, leaving that field null, and a root
        // that is not a LinearLayout throws ClassCastException.
        return new ToolbarTabsBinding((LinearLayout) view, (Toolbar) view.findViewById(R.id.toolbar),
                (TabLayout) view.findViewById(R.id.tab_layout), (ViewPager2) view.findViewById(R.id.view_pager));
    }
}
