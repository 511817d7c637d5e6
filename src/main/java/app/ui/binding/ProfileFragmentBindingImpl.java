/*
 * Binds a profile screen to a ProfileViewModel: five LiveData states set the visibility and text
 * of views, and eight click callbacks send user actions back to the view model. The constructor
 * maps 39 views, clears the tags of the bound ones, builds the callbacks and calls
 * invalidateAll(). executeBindings() registers each state under an index from 0 to 4, and
 * onFieldChange() turns a change on index i into dirty bit 1 << i. The next pass then re-reads
 * only the states whose masks hit. Clicks reach _internalCallbackOnClick(), which reads the view
 * model current at that moment.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import no.talrebex.jalritia.ui.profile.ProfileViewModel;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.profile.AccountViewState;
import app.profile.ContainerViewState;
import app.profile.IndicatorViewState;
import app.profile.LogoutEvent;
import app.profile.ProfileDestination;
import app.profile.SupportSectionViewState;
import app.profile.WhoAmISectionViewState;
import app.util.jalritia.BindingAdapters;
import timber.log.Timber;
import common.BindingValue;
import androidx.viewbinding.ViewBindings;

public final class ProfileFragmentBindingImpl extends ProfileFragmentBinding implements no.talrebex.jalritia.generated.callback.OnClickListener.Listener {
    /**
     * Maps layout ids to array slots 22 to 38 for views that carry no binding tag, so
     * mapBindings() finds them by id; slots 0 to 21 are filled from the tagged views.
     */
    public static final SparseIntArray sViewIds;

    static {
        (sViewIds = new SparseIntArray()).put(2131427971, 22);
        ProfileFragmentBindingImpl.sViewIds.put(2131427379, 23);
        ProfileFragmentBindingImpl.sViewIds.put(2131428170, 24);
        ProfileFragmentBindingImpl.sViewIds.put(2131428178, 25);
        ProfileFragmentBindingImpl.sViewIds.put(2131428155, 26);
        ProfileFragmentBindingImpl.sViewIds.put(2131428165, 27);
        ProfileFragmentBindingImpl.sViewIds.put(2131428162, 28);
        ProfileFragmentBindingImpl.sViewIds.put(2131428169, 29);
        ProfileFragmentBindingImpl.sViewIds.put(2131428166, 30);
        ProfileFragmentBindingImpl.sViewIds.put(2131428159, 31);
        ProfileFragmentBindingImpl.sViewIds.put(2131428041, 32);
        ProfileFragmentBindingImpl.sViewIds.put(2131428042, 33);
        ProfileFragmentBindingImpl.sViewIds.put(2131428175, 34);
        ProfileFragmentBindingImpl.sViewIds.put(2131428171, 35);
        ProfileFragmentBindingImpl.sViewIds.put(2131428173, 36);
        ProfileFragmentBindingImpl.sViewIds.put(2131428176, 37);
        ProfileFragmentBindingImpl.sViewIds.put(2131428180, 38);
    }

    /**
     * Each callback is built with the number of the _internalCallbackOnClick case it stands for, from 1 to 8.
     */
    public final no.talrebex.jalritia.generated.callback.OnClickListener mCallback1;
    public final no.talrebex.jalritia.generated.callback.OnClickListener mCallback2;
    public final no.talrebex.jalritia.generated.callback.OnClickListener mCallback3;
    public final no.talrebex.jalritia.generated.callback.OnClickListener mCallback4;
    public final no.talrebex.jalritia.generated.callback.OnClickListener mCallback5;
    public final no.talrebex.jalritia.generated.callback.OnClickListener mCallback6;
    public final no.talrebex.jalritia.generated.callback.OnClickListener mCallback7;
    public final no.talrebex.jalritia.generated.callback.OnClickListener mCallback8;
    /**
     * Bits 0x1 to 0x10 are set by onFieldChange() for states 0 to 4. Bit 0x40 is set by invalidateAll(). Bits 0x20 and
     * 0x40 appear in every mask in executeBindings(), so either one forces a full re-read.
     */
    public long mDirtyFlags;

    public ProfileFragmentBindingImpl(final View view) {
        // 39 is one more than the highest slot in sViewIds, 38, so the returned array has room for
        // every tagged and id-mapped view.
        this(view, ViewDataBinding.mapBindings(null, view, 39, null, ProfileFragmentBindingImpl.sViewIds));
    }

    private ProfileFragmentBindingImpl(final View view, final Object[] array) {
        // Arguments are taken from slots by position and must follow the parameter order of the
        // ProfileFragmentBinding constructor. Slot 22 is the include root, converted by
        // bindIncluded(), and slot 23 is the toolbar.
        super(null, view, (Toolbar) array[23], (Button) array[6], (Button) array[16], bindIncluded(array[22]), (TextView) array[5], (TextView) array[4], (TextView) array[10], (TextView) array[21], (LinearLayout) array[15], (FragmentContainerView) array[8], (View) array[7], (FrameLayout) array[11], (ImageView) array[12], (FrameLayout) array[13], (ImageView) array[14], (TextView) array[18], (TextView) array[19], (TextView) array[9], (TextView) array[20], (LinearLayout) array[3], (View) array[2], (TextView) array[17]);
        // Views that are only looked up by id; the casts check their types.
        final ImageView unboundImage32 = (ImageView) array[32];
        final TextView unboundText33 = (TextView) array[33];
        final View unboundView26 = (View) array[26];
        final View unboundView31 = (View) array[31];
        final TextView unboundText28 = (TextView) array[28];
        final View unboundView27 = (View) array[27];
        final TextView unboundText30 = (TextView) array[30];
        final View unboundView29 = (View) array[29];
        final FragmentContainerView unboundContainer24 = (FragmentContainerView) array[24];
        final TextView unboundText35 = (TextView) array[35];
        final TextView unboundText36 = (TextView) array[36];
        final View unboundView34 = (View) array[34];
        final FrameLayout unboundFrame37 = (FrameLayout) array[37];
        final View unboundView25 = (View) array[25];
        final View unboundView38 = (View) array[38];
        // -1 marks every bit dirty only until invalidateAll() at the end replaces it with 64. The
        // setTag(null) calls that follow clear the layout tags on all 22 views in slots 0 to 21,
        // including the two LinearLayouts in slots 0 and 1, which are reached only through the
        // array here.
        this.mDirtyFlags = -1L;
        ((ProfileFragmentBinding) this).primaryActionButton.setTag((Object) null);
        ((ProfileFragmentBinding) this).secondaryActionButton.setTag((Object) null);
        ((LinearLayout)array[0]).setTag((Object) null);
        ((LinearLayout)array[1]).setTag((Object) null);
        ((ProfileFragmentBinding) this).titleText.setTag((Object) null);
        ((ProfileFragmentBinding) this).subtitleText.setTag((Object) null);
        ((ProfileFragmentBinding) this).firstLinkText.setTag((Object) null);
        ((ProfileFragmentBinding) this).logoutText.setTag((Object) null);
        ((ProfileFragmentBinding) this).firstMenuItem.setTag((Object) null);
        ((ProfileFragmentBinding) this).fragmentContainer.setTag((Object) null);
        ((ProfileFragmentBinding) this).fragmentDivider.setTag((Object) null);
        ((ProfileFragmentBinding) this).secondMenuItem.setTag((Object) null);
        ((ProfileFragmentBinding) this).secondMenuIndicator.setTag((Object) null);
        ((ProfileFragmentBinding) this).thirdMenuItem.setTag((Object) null);
        ((ProfileFragmentBinding) this).thirdMenuIndicator.setTag((Object) null);
        ((ProfileFragmentBinding) this).supportPhoneLabel.setTag((Object) null);
        ((ProfileFragmentBinding) this).supportPhoneText.setTag((Object) null);
        ((ProfileFragmentBinding) this).secondLinkText.setTag((Object) null);
        ((ProfileFragmentBinding) this).userPhoneText.setTag((Object) null);
        ((ProfileFragmentBinding) this).detailsLayout.setTag((Object) null);
        ((ProfileFragmentBinding) this).detailsDivider.setTag((Object) null);
        ((ProfileFragmentBinding) this).unreadCounterText.setTag((Object) null);
        // Records this binding on the root view so it can be looked up from that view.
        this.setRootTag(view);
        // The callbacks are final and must exist before invalidateAll() marks bit 0x40, because that bit makes
        // executeBindings() attach them to views.
        this.mCallback5 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 5);
        this.mCallback1 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 1);
        this.mCallback6 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 6);
        this.mCallback2 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 2);
        this.mCallback7 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 7);
        this.mCallback3 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 3);
        this.mCallback4 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 4);
        this.mCallback8 = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 8);
        // The first pass after this sees bit 0x40, which is in every mask. So it registers all
        // five states, writes every bound view and attaches the eight listeners.
        this.invalidateAll();
    }

    // Binds the included layout; reports the first required child view that is missing.
    private static MiniCardBinding bindIncluded(final Object o) {
        // An empty include slot yields a null MiniCardBinding rather than an exception.
        if (o == null) {
            return null;
        }
        final View view = (View)o;
        // missingId is moved forward before each lookup, so a failed lookup leaves it holding the
        // id just checked. For example, if the third text view is absent, missingId was set to
        // that view's id just before the lookup, and the message names it.
        int missingId = 2131427963;
        // The first two children are checked only for presence and are not stored. The ImageView
        // cast throws ClassCastException if the second child has another type.
        if (ViewBindings.findChildViewById(view, 2131427963) != null) {
            missingId = 2131427969;
            if ((ImageView)ViewBindings.findChildViewById(view, 2131427969) != null) {
                missingId = 2131427974;
                final TextView firstText = (TextView)ViewBindings.findChildViewById(view, 2131427974);
                if (firstText != null) {
                    missingId = 2131427975;
                    final TextView secondText = (TextView)ViewBindings.findChildViewById(view, 2131427975);
                    if (secondText != null) {
                        missingId = 2131427976;
                        final TextView thirdText = (TextView)ViewBindings.findChildViewById(view, 2131427976);
                        if (thirdText != null) {
                            // Reached only when all five lookups succeed. The three text views are
                            // stored in the order they were found.
                            final MiniCardBinding binding = new MiniCardBinding();
                            binding.rootView = (RelativeLayout)view;
                            binding.miniCardText1 = firstText;
                            binding.miniCardText2 = secondText;
                            binding.miniCardText3 = thirdText;
                            return binding;
                        }
                    }
                }
            }
        }
        // Reached only when a lookup returned null. getResourceName() turns the recorded id into
        // its resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }

    /**
     * Receives the case number each mCallback field was built with. Every case reads mViewModel at
     * click time, so a click while no view model is set breaks out and does nothing, as does an
     * unknown number. Cases 1 and 7 both call onActionClicked(), and cases 2 to 6 each post one
     * ProfileDestination to navigationEvent: 6 the first menu item, 4 the second, 5 the third, 3
     * the first link and 2 the second link.
     */
    @Override
    public final void _internalCallbackOnClick(final int n, View callbackArg_0) {
        switch (n) {
            default: {
                break;
            }
            case 8: {
                final ProfileViewModel viewModel = ((ProfileFragmentBinding) this).mViewModel;
                if (viewModel != null) {
                    LogoutEvent event;
                    // The connectivity flag is read at click time. When connected, the event is
                    // REQUEST_LOGOUT; otherwise a debug message is logged and OFFLINE is posted,
                    // so the view model receives exactly one of the two.
                    if (viewModel.connectivityMonitor.isConnected.get()) {
                        event = LogoutEvent.REQUEST_LOGOUT;
                    }
                    else {
                        Timber.d("Absent network connectivity to perform logout. Showing alert.");
                        event = LogoutEvent.OFFLINE;
                    }
                    // setValue() on a MutableLiveData must run on the main thread, and it does
                    // here because view clicks are delivered on that thread.
                    viewModel.logoutEvent.setValue(event);
                    return;
                }
                break;
            }
            case 7: {
                final ProfileViewModel viewModel2 = ((ProfileFragmentBinding) this).mViewModel;
                if (viewModel2 != null) {
                    viewModel2.onActionClicked();
                    return;
                }
                break;
            }
            case 6: {
                final ProfileViewModel viewModel3 = ((ProfileFragmentBinding) this).mViewModel;
                if (viewModel3 != null) {
                    viewModel3.navigationEvent.setValue(ProfileDestination.FIRST_MENU_ITEM);
                    return;
                }
                break;
            }
            case 5: {
                final ProfileViewModel viewModel4 = ((ProfileFragmentBinding) this).mViewModel;
                if (viewModel4 != null) {
                    viewModel4.navigationEvent.setValue(ProfileDestination.THIRD_MENU_ITEM);
                    return;
                }
                break;
            }
            case 4: {
                final ProfileViewModel viewModel5 = ((ProfileFragmentBinding) this).mViewModel;
                if (viewModel5 != null) {
                    viewModel5.navigationEvent.setValue(ProfileDestination.SECOND_MENU_ITEM);
                    return;
                }
                break;
            }
            case 3: {
                final ProfileViewModel viewModel6 = ((ProfileFragmentBinding) this).mViewModel;
                if (viewModel6 != null) {
                    viewModel6.navigationEvent.setValue(ProfileDestination.FIRST_LINK);
                    return;
                }
                break;
            }
            case 2: {
                final ProfileViewModel viewModel7 = ((ProfileFragmentBinding) this).mViewModel;
                if (viewModel7 != null) {
                    viewModel7.navigationEvent.setValue(ProfileDestination.SECOND_LINK);
                    return;
                }
                break;
            }
            case 1: {
                final ProfileViewModel viewModel8 = ((ProfileFragmentBinding) this).mViewModel;
                if (viewModel8 != null) {
                    viewModel8.onActionClicked();
                    return;
                }
                break;
            }
        }
    }

    /**
     * Copies and clears the dirty bits under the lock, then works on the copy, so a change
     * reported during the pass sets bits for the next pass instead of being lost. It first derives
     * values for each state whose mask hits, using false or null otherwise, then writes each group
     * of views under the same mask. A default is therefore never written for a state that was not
     * dirty.
     */
    @Override
    public final void executeBindings() {
        long mDirtyFlags;
        synchronized (this) {
            mDirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once. With a null view model every dirty state resolves to a null LiveData, so each
        // dirty group receives false or null values.
        final ProfileViewModel mViewModel = this.mViewModel;
        boolean isSecondIndicatorVisible;
        String unreadCountText;
        boolean isThirdIndicatorVisible;
        boolean isContainerVisible;
        BindingValue subtitle;
        BindingValue userPhone;
        boolean isDetailsVisible;
        boolean isSupportPhoneVisible;
        boolean isPrimaryActionVisible;
        BindingValue title;
        boolean isUnreadCounterVisible;
        // 0x7F holds the five state bits plus 0x20 and 0x40. A pass with none of them set skips
        // every read and assigns defaults, which the masked writes below then ignore.
        if ((0x7FL & mDirtyFlags) != 0x0L) {
            // 0x61 is state 0's bit 0x1 plus 0x20 and 0x40. Example: flags of 0x1 give 0x1 & 0x61
            // = 0x1, so indicatorState is read, while 0x1 & 0x62 = 0, so the support state is not.
            if ((mDirtyFlags & 0x61L) != 0x0L) {
                androidx.lifecycle.MutableLiveData indicatorState;
                if (mViewModel != null) {
                    indicatorState = mViewModel.indicatorState;
                }
                else {
                    indicatorState = null;
                }
                // The first argument matches the case in onFieldChange() whose bit, 1 << index, guards this
                // block.
                this.updateLiveDataRegistration(0, indicatorState);
                IndicatorViewState indicatorValue;
                if (indicatorState != null) {
                    indicatorValue = (IndicatorViewState) indicatorState.getValue();
                }
                else {
                    indicatorValue = null;
                }
                // A null LiveData or a null state value leaves the second menu indicator's flag
                // false.
                if (indicatorValue != null) {
                    isSecondIndicatorVisible = indicatorValue.isIndicatorVisible;
                }
                else {
                    isSecondIndicatorVisible = false;
                }
            }
            else {
                isSecondIndicatorVisible = false;
            }
            if ((mDirtyFlags & 0x62L) != 0x0L) {
                androidx.lifecycle.MutableLiveData supportSectionState;
                if (mViewModel != null) {
                    supportSectionState = mViewModel.supportSectionState;
                }
                else {
                    supportSectionState = null;
                }
                // Index 1 pairs with bit 0x2 in onFieldChange(); registering under another index
                // would dirty the wrong group of views.
                this.updateLiveDataRegistration(1, supportSectionState);
                SupportSectionViewState supportValue;
                if (supportSectionState != null) {
                    supportValue = (SupportSectionViewState) supportSectionState.getValue();
                }
                else {
                    supportValue = null;
                }
                // One value supplies three view settings; a null value gives false, false and
                // null.
                if (supportValue != null) {
                    isUnreadCounterVisible = supportValue.isUnreadCounterVisible;
                    unreadCountText = supportValue.unreadCountText;
                    isSupportPhoneVisible = supportValue.isSupportPhoneVisible;
                }
                else {
                    isSupportPhoneVisible = false;
                    isUnreadCounterVisible = false;
                    unreadCountText = null;
                }
            }
            else {
                isSupportPhoneVisible = false;
                isUnreadCounterVisible = false;
                unreadCountText = null;
            }
            if ((mDirtyFlags & 0x64L) != 0x0L) {
                // This state alone is declared as MediatorLiveData, while onFieldChange() case 2 casts to LiveData. A type
                // change must keep both compatible.
                androidx.lifecycle.MediatorLiveData containerState;
                if (mViewModel != null) {
                    containerState = mViewModel.containerState;
                }
                else {
                    containerState = null;
                }
                this.updateLiveDataRegistration(2, containerState);
                ContainerViewState containerValue;
                if (containerState != null) {
                    containerValue = (ContainerViewState) containerState.getValue();
                }
                else {
                    containerValue = null;
                }
                // The same ContainerViewState feeds the fragment container, its divider and the
                // third menu indicator.
                if (containerValue != null) {
                    isThirdIndicatorVisible = containerValue.isIndicatorVisible;
                    isContainerVisible = containerValue.isContainerVisible;
                }
                else {
                    isContainerVisible = false;
                    isThirdIndicatorVisible = false;
                }
            }
            else {
                isContainerVisible = false;
                isThirdIndicatorVisible = false;
            }
            // The labeled block lets a present account value skip the default assignments by
            // breaking out. A clean mask, a null LiveData or a null value all fall through to the
            // defaults below.
            readAccountState: {
                if ((mDirtyFlags & 0x68L) != 0x0L) {
                    androidx.lifecycle.MutableLiveData accountState;
                    if (mViewModel != null) {
                        accountState = mViewModel.accountState;
                    }
                    else {
                        accountState = null;
                    }
                    this.updateLiveDataRegistration(3, accountState);
                    AccountViewState accountValue;
                    if (accountState != null) {
                        accountValue = (AccountViewState) accountState.getValue();
                    }
                    else {
                        accountValue = null;
                    }
                    if (accountValue != null) {
                        isDetailsVisible = accountValue.isDetailsVisible;
                        title = accountValue.title;
                        isPrimaryActionVisible = accountValue.isPrimaryActionVisible;
                        subtitle = accountValue.subtitle;
                        break readAccountState;
                    }
                }
                title = null;
                isPrimaryActionVisible = false;
                subtitle = null;
                isDetailsVisible = false;
            }
            // 0x70 is state 4's bit 0x10 plus 0x20 and 0x40; only userPhone comes from this state.
            if ((mDirtyFlags & 0x70L) != 0x0L) {
                androidx.lifecycle.MutableLiveData whoAmISectionState;
                if (mViewModel != null) {
                    whoAmISectionState = mViewModel.whoAmISectionState;
                }
                else {
                    whoAmISectionState = null;
                }
                this.updateLiveDataRegistration(4, whoAmISectionState);
                WhoAmISectionViewState whoAmISectionViewState;
                if (whoAmISectionState != null) {
                    whoAmISectionViewState = (WhoAmISectionViewState) whoAmISectionState.getValue();
                }
                else {
                    whoAmISectionViewState = null;
                }
                if (whoAmISectionViewState != null) {
                    userPhone = whoAmISectionViewState.userPhone;
                }
                else {
                    userPhone = null;
                }
            }
            else {
                userPhone = null;
            }
        }
        else {
            isDetailsVisible = false;
            isSecondIndicatorVisible = false;
            isPrimaryActionVisible = false;
            isSupportPhoneVisible = false;
            isUnreadCounterVisible = false;
            title = null;
            subtitle = null;
            userPhone = null;
            unreadCountText = null;
            isContainerVisible = false;
            isThirdIndicatorVisible = false;
        }
        // Listeners depend on bit 0x40 alone. They are attached on the constructor and invalidateAll() passes,
        // never on state changes. Callback 1 goes to the primary action, 2 to the second link, 3
        // to the first link, 4 to the second menu, 5 to the third menu, 6 to the first menu, 7 to
        // the secondary action and 8 to logout.
        if ((mDirtyFlags & 0x40L) != 0x0L) {
            ((ProfileFragmentBinding) this).primaryActionButton.setOnClickListener(this.mCallback1);
            ((ProfileFragmentBinding) this).secondaryActionButton.setOnClickListener(this.mCallback7);
            ((ProfileFragmentBinding) this).firstLinkText.setOnClickListener(this.mCallback3);
            ((ProfileFragmentBinding) this).logoutText.setOnClickListener(this.mCallback8);
            ((ProfileFragmentBinding) this).firstMenuItem.setOnClickListener(this.mCallback6);
            ((ProfileFragmentBinding) this).secondMenuItem.setOnClickListener(this.mCallback4);
            ((ProfileFragmentBinding) this).thirdMenuItem.setOnClickListener(this.mCallback5);
            ((ProfileFragmentBinding) this).secondLinkText.setOnClickListener(this.mCallback2);
        }
        // Example: onFieldChange(3, x, 0) sets 0x8. The next pass matches 0x68 and rewrites only these five
        // views.
        if ((0x68L & mDirtyFlags) != 0x0L) {
            // detailsLayout and detailsDivider share isDetailsVisible, so they always get the same
            // visibility value.
            BindingAdapters.setVisible(((ProfileFragmentBinding) this).primaryActionButton, isPrimaryActionVisible);
            BindingAdapters.setText(((ProfileFragmentBinding) this).titleText, title);
            BindingAdapters.setText(((ProfileFragmentBinding) this).subtitleText, subtitle);
            BindingAdapters.setVisible(((ProfileFragmentBinding) this).detailsLayout, isDetailsVisible);
            BindingAdapters.setVisible(((ProfileFragmentBinding) this).detailsDivider, isDetailsVisible);
        }
        if ((mDirtyFlags & 0x64L) != 0x0L) {
            // The container and its divider share one flag. The third menu indicator takes its
            // flag from the same ContainerViewState.
            BindingAdapters.setVisible(((ProfileFragmentBinding) this).fragmentContainer, isContainerVisible);
            BindingAdapters.setVisible(((ProfileFragmentBinding) this).fragmentDivider, isContainerVisible);
            BindingAdapters.setVisible(((ProfileFragmentBinding) this).thirdMenuIndicator, isThirdIndicatorVisible);
        }
        if ((mDirtyFlags & 0x61L) != 0x0L) {
            // Only the second menu indicator depends on indicatorState.
            BindingAdapters.setVisible(((ProfileFragmentBinding) this).secondMenuIndicator, isSecondIndicatorVisible);
        }
        if ((mDirtyFlags & 0x62L) != 0x0L) {
            // The support phone label and number share isSupportPhoneVisible. The unread counter
            // gets a plain String through TextViewBindingAdapter, while the BindingValue texts go
            // through BindingAdapters.setText().
            BindingAdapters.setVisible(((ProfileFragmentBinding) this).supportPhoneLabel, isSupportPhoneVisible);
            BindingAdapters.setVisible(((ProfileFragmentBinding) this).supportPhoneText, isSupportPhoneVisible);
            TextViewBindingAdapter.setText(((ProfileFragmentBinding) this).unreadCounterText, unreadCountText);
            BindingAdapters.setVisible(((ProfileFragmentBinding) this).unreadCounterText, isUnreadCounterVisible);
        }
        if ((mDirtyFlags & 0x70L) != 0x0L) {
            // userPhone is null when the state or its value is null, and that null is passed to
            // setText() as is.
            BindingAdapters.setText(((ProfileFragmentBinding) this).userPhoneText, userPhone);
        }
    }

    /**
     * Returns false for every id, so no variable, the view model included, can be set through this
     * method.
     */
    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    /**
     * True from a change report or invalidateAll() until the next executeBindings() clears the
     * flags.
     */
    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0L;
        }
    }

    /**
     * Assigns 64 rather than OR-ing it in, which drops any pending state bits. Nothing is lost,
     * because 0x40 is in every mask and makes the next pass re-read all five states.
     */
    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.mDirtyFlags = 64L;
        }
        this.requestRebind();
    }

    /**
     * n is the registration index passed to updateLiveDataRegistration() in executeBindings(), and
     * n2 is the field id; only field id 0 marks a bit. Each index i sets bit 1 << i under the lock
     * and returns true, so the base class schedules a rebind. An unknown index returns false and
     * marks nothing.
     */
    @Override
    public final boolean onFieldChange(final int n, final Object o, final int n2) {
        switch (n) {
            default: {
                return false;
            }
            // Example: a change on whoAmISectionState arrives as n = 4 and sets 0x10. Among the
            // state masks, the next pass matches only 0x70, so it rewrites userPhoneText alone.
            case 4: {
                final androidx.lifecycle.MutableLiveData obj = (androidx.lifecycle.MutableLiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x10L;
                    return true;
                }
            }
            case 3: {
                final androidx.lifecycle.MutableLiveData obj2 = (androidx.lifecycle.MutableLiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x8L;
                    return true;
                }
            }
            case 2: {
                final androidx.lifecycle.LiveData obj3 = (androidx.lifecycle.LiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x4L;
                    return true;
                }
            }
            case 1: {
                final androidx.lifecycle.MutableLiveData obj4 = (androidx.lifecycle.MutableLiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x2L;
                    return true;
                }
            }
            case 0: {
                final androidx.lifecycle.MutableLiveData obj5 = (androidx.lifecycle.MutableLiveData)o;
                if (n2 != 0) {
                    return false;
                }
                synchronized (this) {
                    this.mDirtyFlags |= 0x1L;
                    return true;
                }
            }
        }
    }
}
