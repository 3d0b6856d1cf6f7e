/*
 * Abstract holder that creates its view once at construction through createView and routes both
 * activity and fragment binding into one onBind. It passes a null RenderContext for activities and
 * skips binding when the host argument is null.
 */
package com.telbevik.keycustomer;

import android.app.Activity;
import android.content.Context;
import android.view.View;

/**
 *
 * 通用ViewHolder
 **/
public abstract class BaseViewHolder2<Data> {

    public View itemView;

    public BaseViewHolder2(Context context) {
        // Runs during the superclass constructor, before any subclass field initializers have run.
        itemView =createView(context);
    }

    public abstract View createView(Context context);

    public <E extends View> E findView(View rootView, int id) {
        return rootView.findViewById(id);
    }

    public abstract void onBind(RenderContext context, Activity activity,Data data);

    public void bindActivity(Data data, Activity activity) {
        if(activity!=null) {
            onBind(null, activity, data);
        }
    }

    public void bindFragment(Data data, RenderContext context) {
        if(context!=null) {
            onBind(context, context.getHostActivity(), data);
        }
    }

    public View getView(){
        return itemView;
    }
}
