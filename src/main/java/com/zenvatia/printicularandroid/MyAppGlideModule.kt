package com.zenvatia.printicularandroid

import com.bumptech.glide.annotation.GlideModule
import com.bumptech.glide.module.AppGlideModule

/**
 * The app's Glide module; manifest parsing is disabled.
 */
@GlideModule
class MyAppGlideModule : AppGlideModule() {
    /**
     * Returning false skips scanning the manifest for GlideModule entries.
     */
    override fun isManifestParsingEnabled(): Boolean {
        return false
    }
}
