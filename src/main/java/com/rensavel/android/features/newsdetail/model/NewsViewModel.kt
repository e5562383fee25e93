/*
 * Holds a news item's title, share URL and content URL so they can be passed inside a Parcel. A
 * NewsModel with null fields is mapped to empty strings.
 */
package com.rensavel.android.features.newsdetail.model

import android.os.Parcel
import android.os.Parcelable
import com.rensavel.android.features.media.model.NewsModel

data class NewsViewModel(val title: String, val shareUrl: String, val contentUrl: String) :
    Parcelable {

    constructor(newsModel: NewsModel) : this(
        newsModel.title ?: "",
        newsModel.shareLink ?: "",
        newsModel.contentLink ?: ""
    )

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order must match the read order in createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(shareUrl)
        out.writeString(contentUrl)
    }

    companion object CREATOR : Parcelable.Creator<NewsViewModel> {
        override fun createFromParcel(parcel: Parcel): NewsViewModel {
            // The non-null assertions hold because writeToParcel always writes three non-null
            // strings.
            return NewsViewModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NewsViewModel?> {
            return arrayOfNulls(size)
        }
    }
}
