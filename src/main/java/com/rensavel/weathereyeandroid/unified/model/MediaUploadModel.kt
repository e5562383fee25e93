/*
 * Holds the state of one media upload as a serializable open class. Its defaults mark absent
 * values: empty paths, no content selection (-1) and empty preview bytes.
 */
package com.rensavel.weathereyeandroid.unified.model

import kotlinx.serialization.Serializable

@Serializable
open class MediaUploadModel (
    var dataPath: String = "",
    var isShouldRecaptureFile: Boolean = false,
    var mediaContentSelection: Int = -1,
    var mediaPath: String? = null,
    open var mediaSize: String? = null,
    open var imagePreview: ByteArray = byteArrayOf(),
    var channel: String? = null,
    var submitText: String? = null,
    var mimeType: String? = null,
    var fileName: String? = null )
