/*
 * Declares the view references for the home details screen: a container, back and share icons, a
 * WebView and a name text. Every field is final and non-null and is assigned once in the
 * constructor from views a subclass finds in the inflated layout.
 */
package flc.ast.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

import stark.common.basic.view.container.StkEvent1Container;

public abstract class ActivityHomeDetailsBinding extends ViewDataBinding {
    @NonNull
    public final StkEvent1Container container;
    @NonNull
    public final ImageView ivHomeDetailsBack;
    @NonNull
    public final ImageView ivHomeDetailsShare;
    @NonNull
    public final WebView webView;
    @NonNull
    public final TextView tvHomeDetailsName;

    /**
     * _localFieldCount goes straight to ViewDataBinding; ActivityHomeDetailsBindingImpl passes 0.
     */
    public ActivityHomeDetailsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , StkEvent1Container container
        , ImageView ivHomeDetailsBack
        , ImageView ivHomeDetailsShare
        , WebView webView
        , TextView tvHomeDetailsName
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.ivHomeDetailsBack = ivHomeDetailsBack;
        this.ivHomeDetailsShare = ivHomeDetailsShare;
        this.webView = webView;
        this.tvHomeDetailsName = tvHomeDetailsName;
    }

}
