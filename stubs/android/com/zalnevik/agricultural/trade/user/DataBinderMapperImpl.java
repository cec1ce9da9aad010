// Stand-in for the layout-to-binding map the data-binding generator writes for this app.
package com.zalnevik.agricultural.trade.user;

import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

public class DataBinderMapperImpl extends DataBinderMapper {
    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        String name;
        if (layoutId == R.layout.dialog_delivery_time_pick) name = "DialogDeliveryTimePickBindingImpl";
        else if (layoutId == R.layout.item_account_detail_layout) name = "ItemAccountDetailLayoutBindingImpl";
        else return null;
        // By name, so that stubs/ compiles without the app sources.
        try {
            return (ViewDataBinding) Class.forName("com.zalnevik.agricultural.trade.user.databinding." + name)
                    .getConstructor(DataBindingComponent.class, View.class).newInstance(component, view);
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException("Cannot bind layout " + name, e);
        }
    }
}
