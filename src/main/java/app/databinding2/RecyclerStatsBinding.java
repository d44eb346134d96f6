/*
 * Holds typed references to a RecyclerView and four TextViews of a list layout, passed in by a
 * subclass. The base class keeps the root and the count of observed fields.
 */
package app.databinding2;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

public abstract class RecyclerStatsBinding extends ViewDataBinding {
    public final RecyclerView recyclerList;
    public final TextView firstText;
    public final TextView secondText;
    public final TextView thirdText;
    public final TextView fourthText;

    /**
     * The argument order must match the subclass's casts: the image comes first, then the list,
     * then the four texts.
     */
    public RecyclerStatsBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView emptyImage, RecyclerView recyclerList, TextView firstText, TextView secondText, TextView thirdText, TextView fourthText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerList = recyclerList;
        this.firstText = firstText;
        this.secondText = secondText;
        this.thirdText = thirdText;
        this.fourthText = fourthText;
    }
}
