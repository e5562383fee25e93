/*
 * Carries a news item's title, share link and content link, built from a NewsModel, as a
 * Parcelable so it can travel in an Intent extra. writeToParcel and createFromParcel must handle
 * the three strings in the same order, or the fields come back swapped.
 */
package com.rensavel.android.features.media.news.model

import android.os.Parcel
import android.os.Parcelable
import com.rensavel.weathereyeandroid.core.model.data.NewsModel

data class NewsViewModel(
    val title: String,
    val shareUrl: String,
    val contentUrl: String
) : Parcelable {

    constructor(newsModel: NewsModel) : this(
        title = newsModel.title,
        shareUrl = newsModel.shareLink,
        contentUrl = newsModel.contentLink
    )

    companion object CREATOR : Parcelable.Creator<NewsViewModel> {
        override fun createFromParcel(parcel: Parcel): NewsViewModel {
            // Reads title, shareUrl and contentUrl in the order writeToParcel wrote them; a null
            // string read back throws NullPointerException through the non-null assertion.
            return NewsViewModel(parcel.readString()!!, parcel.readString()!!, parcel.readString()!!)
        }

        override fun newArray(size: Int): Array<NewsViewModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        parcel.writeString(shareUrl)
        parcel.writeString(contentUrl)
    }

    override fun describeContents(): Int {
        return 0
    }
}
