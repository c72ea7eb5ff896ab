/*
 * Presenter that copies one Content into the subscribed view. subscribe stores the view and
 * unsubscribe clears it; updateViews does nothing while no view is held, so callers subscribe
 * before calling updateViews and unsubscribe when the view goes away to drop the reference.
 */
package com.zenvatia.printicularandroid.screen.confirmation.confirmationcontent.presenter

import com.galvaren.printicularsdk.model.jsonapi.content.Content
import com.zenvatia.printicularandroid.model.PrinticularOrder
import com.zenvatia.printicularandroid.screen.confirmation.confirmationcontent.ConfirmationContentContract

class ConfirmationContentPresenter(
    private val order: PrinticularOrder,
    private val content: Content
) : ConfirmationContentContract.Presenter {

    private var view: ConfirmationContentContract.ConfirmationContentView? = null

    override fun subscribe(view: ConfirmationContentContract.ConfirmationContentView) {
        this.view = view
    }

    override fun unsubscribe() {
        view = null
    }

    /**
     * Hands the view each part of the content that the content has.
     */
    override fun updateViews() {
        val view = view ?: return
        content.headerText?.let { view.setHeaderText(it) }
        content.headerTextColor?.let { view.setHeaderTextColor(it) }
        content.bodyText?.let { view.setBodyText(it) }
        content.bodyTextColor?.let { view.setBodyTextColor(it) }
        val width = content.thumbnailWidth
        val height = content.thumbnailHeight
        // Size needs both numbers: content with width 3 and no height makes no
        // setThumbnailViewSize call at all.
        if (width != null && height != null) {
            view.setThumbnailViewSize(width, height)
        }
        content.thumbnailUrl?.let { view.setThumbnailImage(it) }
        // A link with no title still gets its click handler, with an empty title.
        content.link?.let { view.setOnClick(it, content.linkTitle ?: "") }
    }
}
