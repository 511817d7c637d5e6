package androidx.databinding;

import android.util.SparseIntArray;
import android.view.View;

/**
 * ViewDataBinding's protected steps for building a binding from its views, for the app's mapper,
 * which builds the bindings that have no constructor of their own taking the root view.
 */
public final class BindingMapping {
  private BindingMapping() {
  }

  public static Object[] mapBindings(View root, int numBindings, ViewDataBinding.IncludedLayouts includes,
      SparseIntArray viewsWithIds) {
    return ViewDataBinding.mapBindings(null, root, numBindings, includes, viewsWithIds);
  }

  public static void setRootTag(ViewDataBinding binding, View root) {
    binding.setRootTag(root);
  }

  public static void setContainedBinding(ViewDataBinding binding, ViewDataBinding included) {
    binding.setContainedBinding(included);
  }
}
