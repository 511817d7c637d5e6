/*
 * Data binding for the list of damage types. Setting the view model marks a full rebind. Each
 * executeBindings pass reads the current ViewState and sets the send button and progress bar from
 * it. It also keeps observing the view model's LiveData, so each new state sets bit 0x1 and
 * schedules another pass.
 */
package no.talrebex.jalritia.databinding;

import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;
import androidx.recyclerview.widget.RecyclerView;

import app.melnotix.ViewState;
import app.util.jalritia.BindingAdapters;
import no.talrebex.jalritia.R;
import no.talrebex.jalritia.ui.melnotix.MelnoTixViewModel;

/**
 * The damage report's list of damage types (fragment_melno_tix_list). viewModel's
 * viewStateLiveData is observed in local field 0 (dirty bit 0x1; 0x2 is the full rebind): the send
 * button (binding_2) is enabled once a damage is picked or described, and the progress bar
 * (binding_1) shows while the types load or the report is sent. The send button sets submit.
 */
public final class FragmentMelnoTixListBinding extends ViewDataBinding {
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.toolbar, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
    }

    public final ProgressBar progressBar;
    public final Button sendButton;
    public final Toolbar toolbar;
    public final RecyclerView recyclerView;
    private MelnoTixViewModel viewModel;
    /**
     * Until invalidateAll in the constructor sets 0x2, every bit counts as dirty.
     */
    public long mDirtyFlags = -1L;

    public FragmentMelnoTixListBinding(View root) {
        // Five view slots: 0 root, 1 progress bar, 2 send button, 3 toolbar, 4 recycler view.
        this(root, mapBindings(null, root, 5, null, sViewsWithIds));
    }

    private FragmentMelnoTixListBinding(View root, Object[] views) {
        // The 1 is the number of observed local fields, matching the single LiveData slot 0 used
        // in executeBindings.
        super(null, root, 1);
        this.progressBar = (ProgressBar) views[1];
        this.sendButton = (Button) views[2];
        this.toolbar = (Toolbar) views[3];
        this.recyclerView = (RecyclerView) views[4];
        ((LinearLayout) views[0]).setTag(null);
        this.progressBar.setTag(null);
        this.sendButton.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentMelnoTixListBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new FragmentMelnoTixListBinding(inflater.inflate(R.layout.fragment_melno_tix_list, parent, attachToParent));
    }

    public MelnoTixViewModel getViewModel() {
        return viewModel;
    }

    public void setViewModel(MelnoTixViewModel viewModel) {
        this.viewModel = viewModel;
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        if (variableId != no.talrebex.jalritia.BR.viewModel) {
            return false;
        }
        setViewModel((MelnoTixViewModel) variable);
        return true;
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            // Assigns rather than ORs. A pending 0x1 need not be kept, because every pass re-reads
            // the state anyway.
            mDirtyFlags = 0x2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only a change of slot 0's LiveData value (fieldId 0) counts; returning false tells the
        // framework that no rebind is needed.
        if (localFieldId != 0 || fieldId != 0) {
            return false;
        }
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
        return true;
    }

    @Override
    public final void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            // Flags are read and cleared under the lock, so a change that arrives during the pass
            // sets a bit for the next pass instead of being lost.
            mDirtyFlags = 0L;
        }
        MelnoTixViewModel model = viewModel;
        LiveData<ViewState> viewState = model != null ? model.getViewStateLiveData() : null;
        // Moves observation to the current view model's LiveData, or stops observing when there is
        // no view model.
        updateLiveDataRegistration(0, viewState);
        ViewState state = viewState != null ? viewState.getValue() : null;
        sendButton.setEnabled(state != null && state.isMelnoTixButtonEnabled());
        BindingAdapters.setVisible(progressBar, state != null && state.isLoading());
        if ((dirtyFlags & 0x2L) != 0) {
            // The listener reads viewModel at click time rather than capturing model, so a later
            // setViewModel takes effect without a new listener.
            sendButton.setOnClickListener(view -> {
                MelnoTixViewModel current = viewModel;
                if (current != null) {
                    current.getSubmit().setValue(true);
                }
            });
        }
    }
}
