/*
 * Abstract data-binding base for an invoice list. It exposes final references to a RecyclerView,
 * the summary, total and empty-state texts, and a main and a load-more progress bar with their
 * retry and load-more buttons. It also holds an InvoicesViewModel slot for an implementation to
 * bind against.
 */
package app.ui.binding;

import android.view.View;
import android.widget.Button;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import no.talrebex.jalritia.ui.profile.payments.InvoicesViewModel;

public abstract class InvoicesBinding extends androidx.databinding.ViewDataBinding {
    public static final int DEFAULT;
    public final TextView summaryText;
    public final RecyclerView recyclerView;
    public final ProgressBar progressBar;
    public final Button retryButton;
    public final ProgressBar moreProgressBar;
    public final Button loadMoreButton;
    public final TextView emptyText;
    public final TextView totalText;
    public InvoicesViewModel viewModel;

    static {
        DEFAULT = 0;
    }

    public InvoicesBinding(Object bindingComponent, View root, TextView summaryText, RecyclerView recyclerView,
            ProgressBar progressBar, Button retryButton, ProgressBar moreProgressBar, Button loadMoreButton,
            TextView emptyText, TextView totalText) {
        // 13 is the number of observable slots the base class reserves for an implementation's
        // LiveData or field registrations.
        super(bindingComponent, root, 13);
        this.summaryText = summaryText;
        this.recyclerView = recyclerView;
        this.progressBar = progressBar;
        this.retryButton = retryButton;
        this.moreProgressBar = moreProgressBar;
        this.loadMoreButton = loadMoreButton;
        this.emptyText = emptyText;
        this.totalText = totalText;
    }
}
