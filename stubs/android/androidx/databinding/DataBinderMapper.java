// Stand-in for the androidx data-binding runtime: only the members the two checked-in binding classes call.
package androidx.databinding;

import android.view.View;

/** Makes the binding object of an inflated layout; the app's map is com.zalnevik.agricultural.trade.user.DataBinderMapperImpl. */
public abstract class DataBinderMapper {
    public abstract ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId);
}
