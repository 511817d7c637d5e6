/*
 * Generated binding for the onboarding screen that wires four click targets to the onboarding and
 * welcome view models. It also mirrors three welcome-model LiveData values onto a footer text view
 * and an image. LiveData changes arrive through onFieldChange() as dirty bits, and
 * executeBindings() consumes them under the lock and refreshes only the views whose mask bits are
 * set. Clicks come back through _internalCallbackOnClick(), keyed by the id each listener was
 * built with.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.util.jalritia.BindingAdapters;
import navigation.BuySubscription;
import navigation.Next;
import navigation.Skip;
import no.talrebex.jalritia.ui.authentication.welcome.WelcomeViewModel;
import no.talrebex.jalritia.ui.onboarding.OnboardingViewModel;
import style.DockActionStyle;
import common.BindingValue;

public final class OnboardingFragmentBindingImpl extends OnboardingBinding implements no.talrebex.jalritia.generated.callback.OnClickListener.Listener {
    /**
     * Maps two layout view ids to slots 7 and 8 of the nine-slot array that mapBindings() fills.
     */
    public static final SparseIntArray viewIndexes;
    /**
     * Dirty bits are 1 for style, 2 for footer text, 4 for footer visibility and 32 for a full
     * rebind. The field starts as all ones, and the constructor's invalidateAll() replaces that with 32.
     */
    public long dirtyFlags = -1L;
    public final no.talrebex.jalritia.generated.callback.OnClickListener laterClickListener;
    public final no.talrebex.jalritia.generated.callback.OnClickListener continueClickListener;
    public final no.talrebex.jalritia.generated.callback.OnClickListener buyClickListener;
    public final no.talrebex.jalritia.generated.callback.OnClickListener nextClickListener;

    static {
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIndexes = sparseIntArray;
        sparseIntArray.put(2131427876, 7);
        viewIndexes.put(2131428601, 8);
    }

    public OnboardingFragmentBindingImpl(View root) {
        // mapBindings() walks the layout from root and returns nine view slots, which the private
        // constructor casts to their widget types.
        this(root, androidx.databinding.ViewDataBinding.mapBindings(null, root, 9, null, viewIndexes));
    }

    private OnboardingFragmentBindingImpl(View root, Object[] views) {
        // Slots 0 to 6 and slot 8 go to the base class. Each cast must match the widget that slot
        // holds, or construction throws ClassCastException.
        super(null, root, (TextView) views[3], (Button) views[2], (TextView) views[4], (Button) views[1], (ConstraintLayout) views[0], (TextView) views[5], (ImageView) views[6], (TextView) views[8]);
        // index 7 is mapped but not kept by this binding
        ImageView mappedImage = (ImageView) views[7];
        // Clearing the tags drops the layout's binding markers now that mapBindings() has
        // collected these views.
        this.titleView.setTag(null);
        this.skipButton.setTag(null);
        this.subtitleView.setTag(null);
        this.nextButton.setTag(null);
        this.contentLayout.setTag(null);
        this.footerView.setTag(null);
        this.imageView.setTag(null);
        // setRootTag() ties the root view to this binding.
        setRootTag(root);
        // The second argument pairs with a sourceId branch in _internalCallbackOnClick: 2 skip, 3 continue, 1
        // buy, 4 next. Keep both in step when adding a listener.
        this.laterClickListener = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 2);
        this.continueClickListener = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 3);
        this.buyClickListener = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 1);
        this.nextClickListener = new no.talrebex.jalritia.generated.callback.OnClickListener(this, 4);
        // This must come after the listeners are built. It sets bit 32, and executeBindings() attaches the
        // listeners only when that bit is set.
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean hasPendingBindings() {
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 32L;
        }
        requestRebind();
    }

    @Override // androidx.databinding.ViewDataBinding
    public final boolean onFieldChange(int fieldId, Object obj, int changeId) {
        boolean changed = false;
        // fieldId matches the slot passed to updateLiveDataRegistration(): 0 is the style and sets
        // bit 1, 1 is the footer text and sets bit 2, and 2 is the footer visibility and sets bit
        // 4. Any other id, or any changeId other than 0, returns false without touching the flags.
        if (fieldId != 0) {
            if (fieldId != 1) {
                if (fieldId != 2) {
                    return false;
                }
                androidx.lifecycle.LiveData visibleData = (androidx.lifecycle.LiveData) obj;
                if (changeId != 0) {
                    return false;
                }
                synchronized (this) {
                    this.dirtyFlags |= 4;
                    changed = true;
                }
                return changed;
            }
            androidx.lifecycle.LiveData textData = (androidx.lifecycle.LiveData) obj;
            if (changeId != 0) {
                return false;
            }
            synchronized (this) {
                this.dirtyFlags |= 2;
                changed = true;
            }
            return changed;
        }
        androidx.lifecycle.LiveData styleData = (androidx.lifecycle.LiveData) obj;
        if (changeId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
            changed = true;
        }
        return changed;
    }

    @Override
    public final void _internalCallbackOnClick(int sourceId, View callbackArg_0) {
        // sourceId 1 comes from nextButton. It marks a subscription as selected, logs the action
        // and posts BuySubscription; with no onboarding model the click does nothing.
        if (sourceId == 1) {
            OnboardingViewModel onboardingModel = this.onboardingViewModel;
            if (onboardingModel != null) {
                onboardingModel.setSubscriptionSelected(true);
                onboardingModel.analytics.logAction("Login", "Buy subscription");
                onboardingModel.navigationEvent.setValue(BuySubscription.INSTANCE);
                return;
            }
            return;
        }
        // sourceId 2 comes from skipButton and clears the subscription choice before posting Skip.
        if (sourceId == 2) {
            OnboardingViewModel onboardingModel = this.onboardingViewModel;
            if (onboardingModel != null) {
                onboardingModel.setSubscriptionSelected(false);
                onboardingModel.navigationEvent.setValue(Skip.INSTANCE);
                return;
            }
            return;
        }
        // sourceId 3 comes from titleView and fires the welcome model's continue event with Unit.
        if (sourceId == 3) {
            WelcomeViewModel welcomeModel = this.welcomeViewModel;
            if (welcomeModel != null) {
                welcomeModel.continueEvent.setValue(kotlin.Unit.INSTANCE);
                return;
            }
            return;
        }
        // sourceId 4 comes from subtitleView and posts Next. Any unknown id is ignored.
        if (sourceId != 4) {
            return;
        }
        OnboardingViewModel onboardingModel = this.onboardingViewModel;
        if (onboardingModel != null) {
            onboardingModel.navigationEvent.setValue(Next.INSTANCE);
        }
    }

    @Override // androidx.databinding.ViewDataBinding
    public final void executeBindings() {
        long flags;
        synchronized (this) {
            flags = this.dirtyFlags;
            this.dirtyFlags = 0L;
        }
        // These defaults are what the views receive when the welcome model or a LiveData value is
        // null: tint 0, image visibility false, footer visibility false and null text.
        boolean styleVisible = false;
        int tintColor = 0;
        boolean footerVisible = false;
        BindingValue footerText = null;
        WelcomeViewModel welcomeModel = this.welcomeViewModel;
        // 47 is 32|8|4|2|1, and each inner mask is one field's bit plus 32 and 8 (41, 42 and 44).
        // So invalidateAll()'s 32 refreshes all three values. A footer text change alone gives
        // flags 2, runs only the 42 branch and leaves the listeners untouched.
        if ((flags & 47) != 0) {
            if ((flags & 41) != 0) {
                androidx.lifecycle.MediatorLiveData styleData;
                if (welcomeModel != null) {
                    styleData = welcomeModel.dockActionStyle;
                } else {
                    styleData = null;
                }
                // Registering slot 0 on each pass moves observation to the current welcome model's
                // LiveData, so its later changes reach onFieldChange() as field 0.
                updateLiveDataRegistration(0, styleData);
                DockActionStyle dockActionStyle = styleData != null ? (DockActionStyle) styleData.getValue() : null;
                if (dockActionStyle != null) {
                    tintColor = dockActionStyle.tintColor;
                    styleVisible = dockActionStyle.visible;
                }
            }
            if ((flags & 42) != 0) {
                androidx.lifecycle.MediatorLiveData textData;
                if (welcomeModel != null) {
                    textData = welcomeModel.footerText;
                } else {
                    textData = null;
                }
                updateLiveDataRegistration(1, textData);
                if (textData != null) {
                    footerText = (BindingValue) textData.getValue();
                }
            }
            if ((flags & 44) != 0) {
                androidx.lifecycle.MediatorLiveData visibleData = welcomeModel != null ? welcomeModel.footerVisible : null;
                updateLiveDataRegistration(2, visibleData);
                // safeUnbox turns a null Boolean into false.
                footerVisible = androidx.databinding.ViewDataBinding.safeUnbox(visibleData != null ? (Boolean) visibleData.getValue() : null);
            }
        }
        // Click listeners are attached only on a full rebind.
        if ((flags & 32) != 0) {
            // titleView gets continue, skipButton gets skip, subtitleView gets next and nextButton
            // gets buy.
            this.titleView.setOnClickListener(this.continueClickListener);
            this.skipButton.setOnClickListener(this.laterClickListener);
            this.subtitleView.setOnClickListener(this.nextClickListener);
            this.nextButton.setOnClickListener(this.buyClickListener);
        }
        if ((flags & 42) != 0) {
            // footerView takes its text and its visibility under separate masks, so a visibility
            // change alone does not reset the text.
            BindingAdapters.setText(this.footerView, footerText);
        }
        if ((flags & 44) != 0) {
            BindingAdapters.setVisible(this.footerView, footerVisible);
        }
        // Tint and visibility both come from the same DockActionStyle value, so they update
        // together on bit 1.
        if ((flags & 41) != 0) {
            BindingAdapters.setTint(this.imageView, tintColor);
            BindingAdapters.setVisible(this.imageView, styleVisible);
        }
    }
}
