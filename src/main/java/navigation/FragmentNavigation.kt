package navigation

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager

/**
 * Adds [fragment] over what [containerId] shows, by default the whole activity; with
 * [addToBackStack] the back step removes it again.
 */
fun FragmentManager.addFragment(
    fragment: Fragment,
    addToBackStack: Boolean = true,
    containerId: Int = android.R.id.content,
    tag: String? = null,
) {
    val transaction = beginTransaction().add(containerId, fragment, tag)
    if (addToBackStack) transaction.addToBackStack(tag)
    transaction.commit()
}
