package app.databinding2;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smart.refresh.header.MaterialHeader;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

/**
 * Base for message-list bindings: subclasses pass a header, a RecyclerView and a
 * SmartRefreshLayout, and the list and the refresh layout are kept as public final fields that
 * callers reach directly.
 */
public abstract class MessageListBaseBinding extends ViewDataBinding {

    public final RecyclerView recyclerView;
    public final SmartRefreshLayout refreshLayout;

    public MessageListBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , MaterialHeader header
        , RecyclerView recyclerView
        , SmartRefreshLayout refreshLayout
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.recyclerView = recyclerView;
        this.refreshLayout = refreshLayout;
    }

}
