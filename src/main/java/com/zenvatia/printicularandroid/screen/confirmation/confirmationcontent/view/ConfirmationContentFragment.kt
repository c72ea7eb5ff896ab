/*
 * Shows the order confirmation screen as a passive view driven by a presenter. onCreateView
 * inflates the binding and caches its views, then asks ContentRepository for confirmation content
 * for the current order. Only when that content exists is a ConfirmationContentPresenter built,
 * subscribed and told to update its views. The presenter then calls back into the setters here for
 * the header and body text, their colors, the thumbnail ratio and image, and the click link.
 * onResume and onPause subscribe and unsubscribe the presenter, and onResume retries creating it
 * if it was never made.
 */
package com.zenvatia.printicularandroid.screen.confirmation.confirmationcontent.view

import android.content.Intent
import android.graphics.Color
import android.net.Uri
import android.os.Bundle
import android.text.Html
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.zenvatia.printicularandroid.GlideApp
import com.zenvatia.printicularandroid.PrinticularApplication
import com.zenvatia.printicularandroid.databinding.FragmentConfirmationContentBinding
import com.zenvatia.printicularandroid.model.ContentRepository
import com.zenvatia.printicularandroid.screen.BaseFragment
import com.zenvatia.printicularandroid.screen.confirmation.confirmationcontent.ConfirmationContentContract
import com.zenvatia.printicularandroid.screen.confirmation.confirmationcontent.presenter.ConfirmationContentPresenter

class ConfirmationContentFragment : BaseFragment(), ConfirmationContentContract.ConfirmationContentView {
    private lateinit var binding: FragmentConfirmationContentBinding
    private lateinit var presenter: ConfirmationContentContract.Presenter
    private lateinit var titleTextView: TextView
    private lateinit var messageTextView: TextView
    private lateinit var mainImageView: ImageView
    private lateinit var layout: ConstraintLayout

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = FragmentConfirmationContentBinding.inflate(layoutInflater, container, false)
        // initViews must run before initPresenter, because updateViews calls the setters, which
        // use these lateinit views.
        initViews()
        initPresenter()
        return binding.root
    }

    private fun initViews() {
        mainImageView = binding.imageView
        titleTextView = binding.textViewTitle
        messageTextView = binding.textViewMessage
        layout = binding.root
    }

    private fun initPresenter() {
        // When no content is returned, the presenter stays uninitialized and the layout keeps its
        // defaults.
        ContentRepository().getConfirmationContent(
            requireContext(),
            PrinticularApplication.getPrinticularOrder()
        )?.let {
            presenter = ConfirmationContentPresenter(
                PrinticularApplication.getPrinticularOrder(),
                it
            )
            presenter.subscribe(this)
            presenter.updateViews()
        }
    }

    override fun onResume() {
        super.onResume()
        // An existing presenter is resubscribed; otherwise the content lookup is retried, so
        // content that appears later is still shown.
        if (this::presenter.isInitialized) {
            presenter.subscribe(this)
        } else {
            initPresenter()
        }
    }

    override fun onPause() {
        super.onPause()
        // No presenter exists when there is no confirmation content
        if (this::presenter.isInitialized) {
            presenter.unsubscribe()
        }
    }

    override fun setHeaderText(text: String) {
        // Html.fromHtml turns the HTML markup in the text into styled spans.
        titleTextView.text = Html.fromHtml(text)
    }

    override fun setHeaderText(stringRes: Int) {
        titleTextView.setText(stringRes)
    }

    override fun setHeaderTextColor(color: String) {
        // Color.parseColor accepts forms such as "#RRGGBB" and throws IllegalArgumentException for
        // strings it cannot parse.
        titleTextView.setTextColor(Color.parseColor(color))
    }

    override fun setBodyText(text: String) {
        messageTextView.text = Html.fromHtml(text)
    }

    override fun setBodyText(stringRes: Int) {
        messageTextView.setText(stringRes)
    }

    override fun setBodyTextColor(color: String) {
        messageTextView.setTextColor(Color.parseColor(color))
    }

    override fun setThumbnailViewSize(width: Int, height: Int) {
        // The "W," prefix makes ConstraintLayout derive the width from the height, so width 4 and
        // height 3 give a width of height × 4/3.
        val ratio = "W, $width:$height"
        val constraintSet = ConstraintSet()
        // The current constraints are cloned so that applying the set back changes only the image
        // ratio.
        constraintSet.clone(layout)
        constraintSet.setDimensionRatio(mainImageView.id, ratio)
        constraintSet.applyTo(layout)
    }

    override fun setThumbnailImage(url: String) {
        // Glide loads the URL asynchronously into the image view.
        GlideApp.with(mainImageView).load(url).into(mainImageView)
    }

    override fun setOnClick(link: String, title: String) {
        // A tap anywhere on the root layout opens the link through a chooser titled with the given
        // title.
        this.layout.setOnClickListener {
            val intent = Intent(Intent.ACTION_VIEW)
            intent.data = Uri.parse(link)
            startActivity(Intent.createChooser(intent, title))
        }
    }

    /**
     * Left empty, so this view takes no action when the presenter requests an update.
     */
    override fun invokeUpdate() {
    }
}
