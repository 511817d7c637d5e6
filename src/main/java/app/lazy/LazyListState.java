/*
 * Scroll state for a lazy list. It builds two derived states from info providers, a nearest-range
 * tracker, snapshot flags for scroll progress and forward scrolling, and a scroll controller that
 * does the scrolling. scroll, dispatchRawDelta and canScrollBackward go to that controller, while
 * isScrollInProgress and canScrollForward read the snapshot flags. Mutable fields such as
 * nearestItems, lastPlacedIndex, hasMeasured and previousDelta are not changed by any method here.
 */
package app.lazy;

import lambdas.MetadataUpdateLambda;

import remeasure.RemeasureHandle;

import compose.BeyondBoundsInfo;
import compose.MarkerType;

import runtime.DerivedState;
import runtime.MutableState;
import runtime.RuntimeDefaults;
import runtime.SnapshotPolicy;
import runtime.SnapshotStates;

import java.util.LinkedHashMap;

import layout.IllustrationType;

import gestures.ScrollPriority;

import scrolling.DefaultScrollController;
import scrolling.ScrollController;

import kotlin.jvm.functions.Function2;

import continuation.Continuation;

import app.continuation.CoroutineSingletons;

import app.util2.Unit;

import snapshots.PendingPayment;

import saveable.StateSaver;
import savers.Savers;

import spans.SpanLookup;

import lookahead.LookaheadState;

import metrics.Density;

public final class LazyListState implements ScrollController {

    /**
     * Saver built from a list saver pairing LazyListStateSaver.INSTANCE with LAYOUT_FROM_LIST;
     * every instance shares it.
     */
    public static final StateSaver stateSaver = Savers.listSaver(LazyListStateSaver.INSTANCE, LayoutSpecFactory.LAYOUT_FROM_LIST);

    public final DerivedState itemsProvider;
    public final DerivedState prefetchProvider;
    public final NearestRangeState nearestItemsRangeState;
    public final DefaultScrollController prefetchState;
    public final MutableState firstVisibleIndex;
    public final MarkerType itemPlacementAnimator;
    public final MutableState isScrollInProgressState;
    public final MutableState canScrollForwardState;
    public final boolean isReversed;
    public final LookaheadState lookaheadState;
    public final BeyondBoundsInfo beyondBoundsInfo;
    public final LinkedHashMap pinnedItemsMap;
    public final SpanLookup scrollAnimationState;
    public boolean hasMeasured;
    public final RemeasureHandle remeasureRequester;
    public SpanLookup pinnedItems;
    public float previousDelta;
    public IllustrationType density;
    public int[] nearestItems;
    public int lastPlacedIndex;

    public LazyListState(int[] nearestItemsRange, int[] firstVisibleItemColumnOffsets) {
        // Providers tagged 1 and 2 each hold this instance and feed one of the two derived states,
        // both under referential equality.
        final LazyStateInfoProvider infoProvider = new LazyStateInfoProvider(this, 1);
        final SnapshotPolicy referentialEqualityPolicy = SnapshotPolicy.REFERENTIAL;
        PendingPayment pendingPayment = RuntimeDefaults.sharedInstance;
        this.itemsProvider = new DerivedState(infoProvider, referentialEqualityPolicy);
        final LazyStateInfoProvider infoProvider1 = new LazyStateInfoProvider(this, 2);
        this.prefetchProvider = new DerivedState(infoProvider1, referentialEqualityPolicy);
        // The finder names this class's fillNearestIndices method with signature (II)[I, and is
        // handed with the two constructor arrays to the nearest-range state.
        LazyItemIndexFinder lazyItemIndexFinder = new LazyItemIndexFinder(2, this, LazyListState.class, "fillNearestIndices", "fillNearestIndices(II)[I", 0, 0);
        this.nearestItemsRangeState = new NearestRangeState(nearestItemsRange, firstVisibleItemColumnOffsets, lazyItemIndexFinder);
        // Holds the shared empty provider until replaced, so reading it before any update gives an
        // empty list and a count of 0.
        this.firstVisibleIndex = SnapshotStates.mutableStateOf(EmptyItemProvider.instance, referentialEqualityPolicy);
        this.itemPlacementAnimator = new MarkerType(1, (byte) 0);
        Boolean valueOf = Boolean.FALSE;
        // Both flags start false; the getters unbox them to boolean, so these states must never
        // hold null.
        this.isScrollInProgressState = SnapshotStates.mutableStateOf(valueOf, referentialEqualityPolicy);
        this.canScrollForwardState = SnapshotStates.mutableStateOf(valueOf, referentialEqualityPolicy);
        this.remeasureRequester = new RemeasureHandle(this, 1);
        // Always true; no constructor argument changes it.
        this.isReversed = true;
        this.scrollAnimationState = new SpanLookup(2);
        final MetadataUpdateLambda updateLambda = new MetadataUpdateLambda(6, this);
        this.prefetchState = new DefaultScrollController(updateLambda);
        // nearestItems starts empty and lastPlacedIndex at -1, below any valid index.
        this.nearestItems = new int[0];
        this.lastPlacedIndex = -1;
        this.pinnedItemsMap = new LinkedHashMap();
        new Density(1.0f, 1.0f);
        this.lookaheadState = new LookaheadState();
        this.beyondBoundsInfo = new BeyondBoundsInfo();
    }

    @Override
    public boolean isScrollInProgress() {
        return (boolean) this.isScrollInProgressState.getValue();
    }

    @Override
    public boolean canScrollBackward() {
        // Backward and forward checks have different sources: this asks the controller, while
        // canScrollForward reads the snapshot flag.
        return this.prefetchState.canScrollBackward();
    }

    @Override
    public boolean canScrollForward() {
        return (boolean) this.canScrollForwardState.getValue();
    }

    @Override
    public Object scroll(ScrollPriority priority, Function2 block, Continuation continuation) {
        // The controller's suspension marker is returned unchanged so the caller suspends; any
        // other result is replaced by Unit.
        Object d = this.prefetchState.scroll(priority, block, continuation);
        return d == CoroutineSingletons.COROUTINE_SUSPENDED ? d : Unit.INSTANCE;
    }

    @Override
    public float dispatchRawDelta(float f) {
        return this.prefetchState.dispatchRawDelta(f);
    }
}
