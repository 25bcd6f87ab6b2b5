/*
 * Wraps the tab_other_info layout, a ConstraintLayout root with one required tv_info text view, in
 * a typed binding. Callers either inflate the layout through one of the inflate overloads or pass
 * an already inflated root to bind. Both paths end in bind, which looks up the child and builds
 * the binding.
 */
package com.brarebex.driftbottle.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.brarebex.driftbottle.AppResources;

public final class TabOtherInfoBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final AppCompatTextView tvInfo;

    @NonNull
    public static TabOtherInfoBinding inflate(@NonNull LayoutInflater layoutInflater) {
        return inflate(layoutInflater, null, false);
    }

    @NonNull
    public static TabOtherInfoBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup,
            boolean attachToParent) {
        // The view is always inflated unattached and then added by hand when attachToParent is
        // true, so passing true with a null viewGroup throws a NullPointerException at addView.
        View inflate = layoutInflater.inflate(AppResources.layout.tab_other_info, viewGroup, false);
        if (attachToParent) {
            viewGroup.addView(inflate);
        }
        return bind(inflate);
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public ConstraintLayout getRoot() {
        return this.rootView;
    }

    private TabOtherInfoBinding(@NonNull ConstraintLayout constraintLayout,
            @NonNull AppCompatTextView appCompatTextView) {
        this.rootView = constraintLayout;
        this.tvInfo = appCompatTextView;
    }

    @NonNull
    public static TabOtherInfoBinding bind(@NonNull View view) {
        int tvInfoId = AppResources.id.tv_info;
        // The lookup searches only the given root's children for tv_info.
        AppCompatTextView appCompatTextView = (AppCompatTextView) ViewBindings.findChildViewById(view, tvInfoId);
        if (appCompatTextView != null) {
            // The cast requires the layout's root to be a ConstraintLayout; any other root type
            // fails here with a ClassCastException.
            return new TabOtherInfoBinding((ConstraintLayout) view, appCompatTextView);
        }
        // Reached only when tv_info is absent, so a layout edit that drops or renames that id
        // fails at bind time with the resource name in the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(tvInfoId)));
    }
}
