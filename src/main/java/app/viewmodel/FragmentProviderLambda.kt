/*
 * Builds zero-argument producers that, on each call, return either the given fragment or one of
 * three values taken from its activity through helper calls: the view model store, the default
 * creation extras or the default view model factory. The integer kind picks which one. The class
 * is also a plain () -> Any?, so it can be passed wherever such a producer function is expected.
 * Nothing is cached, so every invoke repeats the helper call.
 */
package app.viewmodel

import androidx.fragment.app.Fragment
import kotlin.jvm.internal.Lambda
import app.hash.HashUtils
import viewmodels.ViewModelHelper

// Supplies the fragment itself or the view model store, creation extras or factory
// of its activity, depending on kind.
class `FragmentProviderLambda`(
  @JvmField
  val fragment: Fragment,
  @JvmField
  val kind: Int
) : Lambda<Any?>(0), () -> Any? {
  /**
   * Kinds fall into four groups: 3, 7, 14, 18 and 22 return the fragment; 1, 5, 9, 12, 16, 20, 24
   * and 27 return the creation extras; 2, 6, 10, 13, 17, 21, 25 and 28 return the factory; 0, 4,
   * 8, 11, 15, 19, 23, 26 and any other value, negative ones included, return the store.
   */
  override fun invoke(): Any? = when(kind) {
      0 -> HashUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
      1 -> ViewModelHelper.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
      2 -> ViewModelHelper.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
      // Returns the fragment object unchanged and makes no helper call, so this branch does not
      // touch the activity.
      3 -> fragment
      4 -> HashUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
      5 -> ViewModelHelper.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
      6 -> ViewModelHelper.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
      7 -> fragment
      8 -> HashUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
      9 -> ViewModelHelper.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
      10 -> ViewModelHelper.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
      11 -> HashUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
      12 -> ViewModelHelper.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
      13 -> ViewModelHelper.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
      14 -> fragment
      15 -> HashUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
      16 -> ViewModelHelper.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
      17 -> ViewModelHelper.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
      18 -> fragment
      19 -> HashUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
      20 -> ViewModelHelper.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
      21 -> ViewModelHelper.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
      22 -> fragment
      23 -> HashUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
      24 -> ViewModelHelper.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
      25 -> ViewModelHelper.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
      26 -> HashUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
      27 -> ViewModelHelper.activityCreationExtras(fragment, "requireActivity().defaultViewModelCreationExtras")
      28 -> ViewModelHelper.activityViewModelFactory(fragment, "requireActivity().defaultViewModelProviderFactory")
      else -> HashUtils.activityViewModelStore(fragment, "requireActivity().viewModelStore")
    }
}
