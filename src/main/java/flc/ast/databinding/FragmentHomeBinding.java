/*
 * Holds typed references to the home fragment's search EditText, its search, record and two "more"
 * TextViews, and the RecyclerView of results. FragmentHomeBindingImpl fills them from the inflated
 * layout.
 */
package flc.ast.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class FragmentHomeBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.EditText etHomeSearch;

    @NonNull
    public final android.widget.TextView tvHomeSearch;

    @NonNull
    public final android.widget.TextView tvHomeRecord;

    @NonNull
    public final android.widget.TextView tvHomeMore1;

    @NonNull
    public final android.widget.TextView tvHomeMore2;

    @NonNull
    public final androidx.recyclerview.widget.RecyclerView rvHomeList;

    /**
     * Passes the first three arguments to ViewDataBinding and stores the six views in final
     * fields; the order of the view parameters is the order the subclass supplies its bindings
     * slots.
     */
    public FragmentHomeBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.EditText etHomeSearch, android.widget.TextView tvHomeSearch, android.widget.TextView tvHomeRecord
        , android.widget.TextView tvHomeMore1, android.widget.TextView tvHomeMore2
        , androidx.recyclerview.widget.RecyclerView rvHomeList) {
        super(_bindingComponent, _root, _localFieldCount);
        this.etHomeSearch = etHomeSearch;
        this.tvHomeSearch = tvHomeSearch;
        this.tvHomeRecord = tvHomeRecord;
        this.tvHomeMore1 = tvHomeMore1;
        this.tvHomeMore2 = tvHomeMore2;
        this.rvHomeList = rvHomeList;
    }

}
