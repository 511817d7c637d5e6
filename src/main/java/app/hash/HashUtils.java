package app.hash;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelStore;
import kotlin.jvm.internal.Intrinsics;

/**
 * Steps shared by the hashCode methods of the app's value classes, and the activity's view model
 * store for view models shared with the activity.
 */
public final class HashUtils {
    private HashUtils() {
    }

    /** One step of a data class hash: adds the flag's hash to the hash so far, then multiplies. */
    public static int combine(int hash, int multiplier, boolean flag) {
        return (hash + Boolean.hashCode(flag)) * multiplier;
    }

    public static int combineHash(int hash, int multiplier, boolean flag) {
        return combine(hash, multiplier, flag);
    }

    public static int mixHashBoolean(int hash, int multiplier, boolean flag) {
        return combine(hash, multiplier, flag);
    }

    /** The view model store of the fragment's activity; expression is the null check's message. */
    public static ViewModelStore activityViewModelStore(Fragment fragment, String expression) {
        ViewModelStore store = fragment.requireActivity().getViewModelStore();
        Intrinsics.checkNotNullExpressionValue(store, expression);
        return store;
    }
}
