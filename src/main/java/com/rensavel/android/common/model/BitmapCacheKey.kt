package com.rensavel.android.common.model

import android.net.Uri

/** Key of a cached map bitmap: the refresh time of the data it shows and the image's address. */
data class BitmapCacheKey(val refreshTime: Long, val uri: Uri)
