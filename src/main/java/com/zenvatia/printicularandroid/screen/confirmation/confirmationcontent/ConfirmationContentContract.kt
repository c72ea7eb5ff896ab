/*
 * Splits the confirmation screen into a passive view, which takes texts, colours, thumbnail size
 * and image, and a click link, and a presenter that holds at most one subscribed view and pushes
 * content into it on updateViews.
 */
package com.zenvatia.printicularandroid.screen.confirmation.confirmationcontent

interface ConfirmationContentContract {

    interface ConfirmationContentView {
        fun setHeaderText(text: String)

        fun setHeaderText(stringRes: Int)

        fun setHeaderTextColor(color: String)

        fun setBodyText(text: String)

        fun setBodyText(stringRes: Int)

        fun setBodyTextColor(color: String)

        fun setThumbnailViewSize(width: Int, height: Int)

        fun setThumbnailImage(url: String)

        fun setOnClick(link: String, title: String)

        fun invokeUpdate()
    }

    interface Presenter {
        fun subscribe(view: ConfirmationContentView)

        fun unsubscribe()

        fun updateViews()
    }
}
