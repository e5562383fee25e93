/*
 * Glide setup that, only when the application reports unit or UI tests, swaps Glide's network
 * loader for an OkHttp client that answers every request with a bundled sample JPEG and turns off
 * disk caching. Outside tests both hooks leave Glide untouched. Both methods cast the context to
 * ApplicationWithAppComponent, so any other context type throws ClassCastException.
 * registerComponents fills previewBytes before building the interceptor, which reads it on every
 * request.
 */
package com.rensavel.android.initializers

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import com.bumptech.glide.Glide
import com.bumptech.glide.GlideBuilder
import com.bumptech.glide.Registry
import com.bumptech.glide.integration.okhttp3.OkHttpUrlLoader
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.load.model.GlideUrl
import com.bumptech.glide.module.AppGlideModule
import com.bumptech.glide.request.RequestOptions
import com.rensavel.WeatherEyeAndroid.R
import com.rensavel.android.common.di.ApplicationWithAppComponent
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Response
import java.io.ByteArrayOutputStream
import java.io.InputStream

class TestsTwnGlideModule : AppGlideModule() {

    /**
     * JPEG encoding of the preview drawable, built once and reused for each intercepted response;
     * it stays null outside tests.
     */
    var previewBytes: ByteArray? = null
        private set

    private fun cachePreviewImage(context: Context) {
        val bitmap = BitmapFactory.decodeResource(context.resources, R.drawable.sample_preview)
        val stream = ByteArrayOutputStream()
        // Quality 100 keeps the re-encoded image as close to the drawable as JPEG allows.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
        previewBytes = stream.toByteArray()
    }

    @SuppressLint("CheckResult")
    override fun registerComponents(
        context: Context,
        glide: Glide,
        registry: Registry,
    ) {
        val appComponent = context as ApplicationWithAppComponent
        if (appComponent.isRunningTests() || appComponent.isRunningUiTests()) {
            if (previewBytes == null) cachePreviewImage(context)

            // Answers every image request with the cached preview image instead of going to the network
            val okHttpClient = OkHttpClient.Builder()
                .addInterceptor { chain ->
                    Response.Builder()
                        .request(chain.request())
                        .protocol(
                            if (chain.request().url.scheme == "https") Protocol.HTTP_2 else Protocol.HTTP_1_1
                        )
                        .code(200)
                        .body(FakeImageResponseBody(previewBytes!!))
                        .message("Request skipped")
                        .build()
                }
                .build()

            val factory = OkHttpUrlLoader.Factory(okHttpClient)
            // replace, unlike append, drops Glide's default GlideUrl loaders, so no request can
            // fall through to the real network.
            glide.registry.replace(GlideUrl::class.java, InputStream::class.java, factory)
        }
    }

    override fun applyOptions(context: Context, builder: GlideBuilder) {
        val appComponent = context as ApplicationWithAppComponent
        if (appComponent.isRunningTests() || appComponent.isRunningUiTests()) {
            // With no disk cache, each load goes through the interceptor again instead of reading
            // a cached file.
            builder.setDefaultRequestOptions(RequestOptions().diskCacheStrategy(DiskCacheStrategy.NONE))
        }
    }
}
