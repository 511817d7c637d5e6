/*
 * Checks in one Robolectric test that a generated view binding, the Material and AppCompat
 * widgets, and the app's string resources work together. A TabLayout built under a Material theme
 * gets a tab whose text comes from R.string.app_name. The binding must then hand back that same
 * TabLayout instance.
 */
package no.talrebex.jalritia

import android.view.ContextThemeWrapper
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.viewpager2.widget.ViewPager2
import app.ui.binding.ToolbarTabsBinding
import com.google.android.material.tabs.TabLayout
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The build: the app's classes, the AARs' classes and the aapt-made resources run together. */
@RunWith(RobolectricTestRunner::class)
class BuildTest {
    @Test
    fun bindingHoldsMaterialViewsThemedFromTheLibraryResources() {
        // The widgets are built under a Material Components theme taken from the library's own R
        // class, so library styles resolve in this test.
        val context = ContextThemeWrapper(
            RuntimeEnvironment.getApplication(),
            com.google.android.material.R.style.Theme_MaterialComponents_Light_NoActionBar,
        )
        val tabs = TabLayout(context)
        val binding = ToolbarTabsBinding(LinearLayout(context), Toolbar(context), tabs, ViewPager2(context))

        binding.tabLayout.addTab(binding.tabLayout.newTab().setText(R.string.app_name))

        assertEquals(context.getString(R.string.app_name), binding.tabLayout.getTabAt(0)!!.text)
        assertEquals(tabs, binding.tabLayout)
    }
}
