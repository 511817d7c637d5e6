/*
 * Shows a single web page inside a WebView under a toolbar, taking the URL and an optional title
 * from the launching intent's extras. Dependency injection is wired through a lazily built
 * activity component, an injector registered in the constructor, and a ViewModel factory that
 * wraps the default one. In onCreate the binding is inflated first, then the toolbar and WebView
 * are configured, and only then is the URL loaded, so the page is fetched with the custom settings
 * already applied.
 */
package no.talrebex.jalritia.ui.webview

import android.annotation.SuppressLint
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebViewClient
import androidx.lifecycle.ViewModelProvider
import base.BaseActivity
import app.ui.binding.WebViewToolbarBinding
import app.trip.ViewClickListener
import dagger.hilt.internal.GeneratedComponentManager
import dagger.hilt.android.internal.managers.ActivityComponentManager
import app.main.actions.ActivityInjector
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories

class WebviewActivity : BaseActivity(), GeneratedComponentManager<Any> {
    /**
     * Volatile makes the manager written inside the lock visible to threads that read it outside
     * the lock in the first check.
     */
    @Volatile
    private var componentManager: ActivityComponentManager? = null

    // Lazily creates the component manager with double-checked locking
    override fun generatedComponent(): Any {
        if (componentManager == null) {
            synchronized(lock) {
                // Checked again under the lock so two threads that both passed the first check do
                // not each build a manager.
                if (componentManager == null) {
                    componentManager = ActivityComponentManager(this)
                }
            }
        }
        return componentManager!!.generatedComponent()
    }
    private val lock = Any()
    @JvmField
    var injected = false

    init {
        // Runs the injector once a context is available, which happens during onCreate.
        addOnContextAvailableListener(ActivityInjector(this, 5))
    }

    override val defaultViewModelProviderFactory: ViewModelProvider.Factory get() {
        // Wraps the default factory so ViewModels can be created through the injected component,
        // with the plain factory as the fallback.
        return DefaultViewModelFactories.getActivityFactory(
            this,
            super.defaultViewModelProviderFactory,
        )
    }
    
    private lateinit var binding: WebViewToolbarBinding

    override fun getRootView(): View = binding.root
    
    override fun onCreate(savedInstanceState: Bundle?) {
        // Assigned before super.onCreate because getRootView reads the lateinit binding and would
        // throw if it were called before assignment.
        binding = WebViewToolbarBinding.inflate(LayoutInflater.from(this))
        super.onCreate(savedInstanceState)
        
        setupToolbar()
        setupWebView()

        val url = intent.getStringExtra("extra.url")
        // With no URL extra the WebView stays empty.
        if (url != null) {
            binding.webView.loadUrl(url)
        }
    }
    
    private fun setupToolbar() {
        binding.toolbar.setNavigationOnClickListener(
            ViewClickListener(3, this)
        )
        // The toolbar keeps its existing title unless the extra is present.
        if (intent.getStringExtra("extra.title") != null) {
            binding.toolbar.title = intent.getStringExtra("extra.title")
        }
    }
    
    @SuppressLint("SetJavaScriptEnabled")
    private fun setupWebView() {
        binding.webView.settings.apply {
            // The user agent ends with the device manufacturer, model and SDK level, e.g. "(Pixel
            // 7; Android SDK 34)".
            userAgentString =
                "ExampleMobility rider-app com.example.citybike.exampletown/7.3.17-exampletown-2573117 " +
                    "(" + "${Build.MANUFACTURER} ${Build.MODEL}" + "; Android SDK " + Build.VERSION.SDK_INT + ")"
            domStorageEnabled = true
            javaScriptEnabled = true
        }
        // A plain WebViewClient keeps link navigation inside this WebView instead of handing it to
        // another app.
        binding.webView.webViewClient = WebViewClient()
    }

    companion object {
        const val defaultCode = 0
    }
}
