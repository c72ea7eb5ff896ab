// The view binding of res/layout/fragment_confirmation_content.xml, written as the build tool that
// Maven lacks would generate it.
package com.zenvatia.printicularandroid.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.zenvatia.printicularandroid.R;

/**
 * Typed holder for the root and three child views of fragment_confirmation_content, found once at
 * inflation so callers read fields instead of searching by id.
 */
public final class FragmentConfirmationContentBinding {

    private final ConstraintLayout rootView;

    public final ImageView imageView;

    public final TextView textViewMessage;

    public final TextView textViewTitle;

    private FragmentConfirmationContentBinding(ConstraintLayout rootView, ImageView imageView,
            TextView textViewMessage, TextView textViewTitle) {
        this.rootView = rootView;
        this.imageView = imageView;
        this.textViewMessage = textViewMessage;
        this.textViewTitle = textViewTitle;
    }

    public ConstraintLayout getRoot() {
        return rootView;
    }

    public static FragmentConfirmationContentBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // Inflated without attaching so the root takes layout params from parent, then added by
        // hand when asked; parent must be non-null whenever attachToParent is true.
        View root = inflater.inflate(R.layout.fragment_confirmation_content, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // The root must be a ConstraintLayout for this cast, and a child id absent from the layout
        // would leave its field null.
        return new FragmentConfirmationContentBinding((ConstraintLayout) root,
                root.findViewById(R.id.imageView), root.findViewById(R.id.textViewMessage),
                root.findViewById(R.id.textViewTitle));
    }
}
