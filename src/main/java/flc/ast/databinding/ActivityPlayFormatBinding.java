package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ActivityPlayFormatBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final stark.common.basic.view.container.StkEvent1Container a;

    @NonNull
    public final stark.common.basic.view.container.StkEvent5Container b;

    @NonNull
    public final android.widget.ImageView c;

    @NonNull
    public final android.widget.ImageView d;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout e;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout f;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout g;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout h;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout i;

    @NonNull
    public final stark.common.basic.view.container.StkLinearLayout j;

    @NonNull
    public final android.widget.SeekBar k;

    @NonNull
    public final android.widget.TextView l;

    @NonNull
    public final android.widget.TextView m;

    @NonNull
    public final android.widget.TextView n;

    @NonNull
    public final android.widget.TextView o;

    @NonNull
    public final android.widget.TextView p;

    @NonNull
    public final android.widget.TextView q;

    @NonNull
    public final android.widget.TextView r;

    @NonNull
    public final android.widget.VideoView s;

    public ActivityPlayFormatBinding(Object _bindingComponent, View _root, int _localFieldCount
        , stark.common.basic.view.container.StkEvent1Container a, stark.common.basic.view.container.StkEvent5Container b, android.widget.ImageView c
        , android.widget.ImageView d, stark.common.basic.view.container.StkLinearLayout e, stark.common.basic.view.container.StkLinearLayout f
        , stark.common.basic.view.container.StkLinearLayout g, stark.common.basic.view.container.StkLinearLayout h, stark.common.basic.view.container.StkLinearLayout i
        , stark.common.basic.view.container.StkLinearLayout j, android.widget.SeekBar k, android.widget.TextView l
        , android.widget.TextView m, android.widget.TextView n, android.widget.TextView o
        , android.widget.TextView p, android.widget.TextView q, android.widget.TextView r
        , android.widget.VideoView s) {
        super(_bindingComponent, _root, _localFieldCount);
        this.a = a;
        this.b = b;
        this.c = c;
        this.d = d;
        this.e = e;
        this.f = f;
        this.g = g;
        this.h = h;
        this.i = i;
        this.j = j;
        this.k = k;
        this.l = l;
        this.m = m;
        this.n = n;
        this.o = o;
        this.p = p;
        this.q = q;
        this.r = r;
        this.s = s;
    }

}
