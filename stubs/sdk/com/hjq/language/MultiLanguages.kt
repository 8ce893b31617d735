// Stand-in for the MultiLanguages app-language library: holds the chosen Locale and puts it into the contexts the app wraps.
package com.hjq.language

import android.app.Application
import android.content.Context
import android.content.res.Configuration
import java.util.Locale

object MultiLanguages {
    private var defaultLanguage: Locale? = null
    private var application: Application? = null

    @JvmStatic
    fun setDefaultLanguage(locale: Locale) {
        defaultLanguage = locale
        application?.let { applyTo(it) }
    }

    @JvmStatic
    fun init(application: Application) {
        this.application = application
        applyTo(application)
    }

    /** Wraps a base context so its resources use the app language; unchanged when none is set. */
    @JvmStatic
    fun attach(context: Context): Context {
        val locale = defaultLanguage ?: return context
        val config = Configuration(context.resources.configuration)
        config.setLocale(locale)
        return context.createConfigurationContext(config)
    }

    @Suppress("DEPRECATION")
    private fun applyTo(application: Application) {
        val locale = defaultLanguage ?: return
        val resources = application.resources
        val config = Configuration(resources.configuration)
        config.setLocale(locale)
        resources.updateConfiguration(config, resources.displayMetrics)
    }
}
