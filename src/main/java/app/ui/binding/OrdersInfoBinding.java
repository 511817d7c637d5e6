/*
 * Holds the views of the orders info screen: an empty-state text, the orders list, two progress
 * bar and button pairs with their labels, and the view model field. inflate() lets DataBindingUtil
 * pick the concrete binding for fragment_orders_info.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import android.view.LayoutInflater;
import android.view.ViewGroup;
import androidx.databinding.DataBindingUtil;
import no.talrebex.jalritia.R;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import no.talrebex.jalritia.ui.profile.payments.OrdersInfoViewModel;

public abstract class OrdersInfoBinding extends ViewDataBinding {

	public final TextView emptyText;
	public final RecyclerView ordersList;
	public final ProgressBar firstProgress;
	public final Button firstButton;
	public final ProgressBar secondProgress;
	public final Button secondButton;
	public final TextView firstLabelText;
	public final TextView secondLabelText;
	public static final int layoutId = 0;
	public OrdersInfoViewModel mViewModel;

	public OrdersInfoBinding(Object bindingComponent, View roo, TextView emptyText, RecyclerView ordersList, ProgressBar firstProgress, Button firstButton, ProgressBar secondProgress, Button secondButton, TextView firstLabelText, TextView secondLabelText) {
		// Passes 12 observed fields up, the number of LiveData slots a concrete subclass can
		// register.
		super(bindingComponent, roo, 12);
		this.emptyText = emptyText;
		this.ordersList = ordersList;
		this.firstProgress = firstProgress;
		this.firstButton = firstButton;
		this.secondProgress = secondProgress;
		this.secondButton = secondButton;
		this.firstLabelText = firstLabelText;
		this.secondLabelText = secondLabelText;
	}


    /** Inflates fragment_orders_info through the data binding mapper. */
    public static OrdersInfoBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // The generic return type of DataBindingUtil.inflate() is inferred as OrdersInfoBinding,
        // so a mapper result of another type fails with a ClassCastException here.
        return DataBindingUtil.inflate(inflater, R.layout.fragment_orders_info, root, attachToRoot);
    }
}
