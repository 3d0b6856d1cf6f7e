/*
 * Inflates a fixed order-goods-item layout into this FrameLayout and gives callers typed access to
 * its child views. Each getter reads a Kotlin Lazy whose initializer resolves the child through
 * findCachedViewById. The first access runs findViewById and stores the result in a HashMap keyed
 * by id, and later accesses return the stored reference. The lazies are built before the layout is
 * inflated, but their initializers run only when a getter is first called. By then the constructor
 * has finished and the children exist.
 */
package com.telbevik.keycustomer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import java.util.HashMap;

import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

public final class OrderGoodsItemView extends FrameLayout {
   /**
    * Created on the first lookup rather than here, and maps a boxed id to the found View. A null
    * result is stored too, but get also returns null for it, so an id that is not in the layout is
    * searched again on every call.
    */
   public HashMap viewCache;
   /**
    * Each delegate caches its view a second time on top of viewCache. LazyKt.lazy with only an
    * initializer uses synchronized mode, so the initializer runs at most once even if threads
    * race.
    */
   public final Lazy clOrderGoodsItem$delegate;
   public final Lazy ivPriceType$delegate;
   public final Lazy ivSiPic$delegate;
   public final Lazy ivZeng$delegate;
   public final Lazy llGoodsTags$delegate;
   public final Lazy llOrderCiView$delegate;
   public final Lazy llOrderSiViewPackage$delegate;
   public final Lazy tvGiftFormat$delegate;
   public final Lazy tvPopInfo$delegate;
   public final Lazy tvReceiveAmount$delegate;
   public final Lazy tvReserveAmount$delegate;
   public final Lazy tvSiName$delegate;
   public final Lazy vLineTop$delegate;

   public OrderGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr) {
      super(context, attrs, defStyleAttr);
      Intrinsics.checkNotNullParameter(context, "context");
      // Only the initializer is captured here. Its body runs on the first getValue, which is why
      // it can be declared before the inflate call at the end of the constructor.
      this.vLineTop$delegate = LazyKt.lazy(new Function0<View>() {
         @Override
         public final View invoke() {
            // The only lookup with no cast, since the getter exposes it as a plain View.
            return OrderGoodsItemView.this.findCachedViewById(R.id.v_line_top);
         }
      });
      this.ivSiPic$delegate = LazyKt.lazy(new Function0<ImageView>() {
         @Override
         public final ImageView invoke() {
            return (ImageView)OrderGoodsItemView.this.findCachedViewById(R.id.iv_si_pic);
         }
      });
      this.ivZeng$delegate = LazyKt.lazy(new Function0<ImageView>() {
         @Override
         public final ImageView invoke() {
            return (ImageView)OrderGoodsItemView.this.findCachedViewById(R.id.iv_zeng);
         }
      });
      this.tvSiName$delegate = LazyKt.lazy(new Function0<TextView>() {
         @Override
         public final TextView invoke() {
            return (TextView)OrderGoodsItemView.this.findCachedViewById(R.id.tv_si_name);
         }
      });
      this.llGoodsTags$delegate = LazyKt.lazy(new Function0<LinearLayout>() {
         @Override
         public final LinearLayout invoke() {
            return (LinearLayout)OrderGoodsItemView.this.findCachedViewById(R.id.ll_goods_tags);
         }
      });
      this.llOrderCiView$delegate = LazyKt.lazy(new Function0<LinearLayout>() {
         @Override
         public final LinearLayout invoke() {
            return (LinearLayout)OrderGoodsItemView.this.findCachedViewById(R.id.ll_order_ci_view);
         }
      });
      this.tvPopInfo$delegate = LazyKt.lazy(new Function0<TextView>() {
         @Override
         public final TextView invoke() {
            return (TextView)OrderGoodsItemView.this.findCachedViewById(R.id.tv_pop_info);
         }
      });
      this.ivPriceType$delegate = LazyKt.lazy(new Function0<ImageView>() {
         @Override
         public final ImageView invoke() {
            return (ImageView)OrderGoodsItemView.this.findCachedViewById(R.id.iv_price_type);
         }
      });
      this.tvGiftFormat$delegate = LazyKt.lazy(new Function0<TextView>() {
         @Override
         public final TextView invoke() {
            return (TextView)OrderGoodsItemView.this.findCachedViewById(R.id.tv_gift_format);
         }
      });
      this.tvReserveAmount$delegate = LazyKt.lazy(new Function0<TextView>() {
         @Override
         public final TextView invoke() {
            return (TextView)OrderGoodsItemView.this.findCachedViewById(R.id.tv_reserve_amount);
         }
      });
      this.tvReceiveAmount$delegate = LazyKt.lazy(new Function0<TextView>() {
         @Override
         public final TextView invoke() {
            return (TextView)OrderGoodsItemView.this.findCachedViewById(R.id.tv_receive_amount);
         }
      });
      this.llOrderSiViewPackage$delegate = LazyKt.lazy(new Function0<LinearLayout>() {
         @Override
         public final LinearLayout invoke() {
            return (LinearLayout)OrderGoodsItemView.this.findCachedViewById(R.id.ll_order_si_view_package);
         }
      });
      this.clOrderGoodsItem$delegate = LazyKt.lazy(new Function0<ConstraintLayout>() {
         @Override
         public final ConstraintLayout invoke() {
            return (ConstraintLayout)OrderGoodsItemView.this.findCachedViewById(R.id.cl_order_goods_item);
         }
      });
      // Passing this as the root attaches the layout's children directly to this view, which is
      // what lets findViewById on this view find every id used above.
      LayoutInflater.from(context).inflate(R.layout.view_order_goods_item, this);
   }

   /**
    * Fills in defaults according to the bits of mask: bit 2 replaces attrs with null and bit 4
    * replaces defStyleAttr with 0. For example, mask 6 gives (context, null, 0) and mask 4 keeps
    * attrs but uses style 0. Context is always passed through, and marker is ignored.
    */
   public OrderGoodsItemView(Context context, AttributeSet attrs, int defStyleAttr, int mask, DefaultConstructorMarker marker) {
      this(context, (mask & 2) != 0 ? null : attrs, (mask & 4) != 0 ? 0 : defStyleAttr);
   }

   // Looks up a child view once and caches it by id.
   public View findCachedViewById(int id) {
      // Built on demand, so a view whose getters are never called allocates no map.
      if (this.viewCache == null) {
         this.viewCache = new HashMap();
      }
      // The int id is autoboxed to Integer here and in put, so the two calls use the same key.
      View view = (View)this.viewCache.get(id);
      if (view == null) {
         // Searches this view and its descendants; the result is null when the inflated layout has
         // no view with this id.
         view = this.findViewById(id);
         this.viewCache.put(id, view);
      }
      return view;
   }

   public final View getVLineTop() {
      // The cast is needed because Lazy is used raw and getValue returns Object.
      return (View)this.vLineTop$delegate.getValue();
   }

   public final ImageView getIvSiPic() {
      return (ImageView)this.ivSiPic$delegate.getValue();
   }

   public final ImageView getIvZeng() {
      return (ImageView)this.ivZeng$delegate.getValue();
   }

   public final TextView getTvSiName() {
      return (TextView)this.tvSiName$delegate.getValue();
   }

   public final LinearLayout getLlGoodsTags() {
      return (LinearLayout)this.llGoodsTags$delegate.getValue();
   }

   public final LinearLayout getLlOrderCiView() {
      return (LinearLayout)this.llOrderCiView$delegate.getValue();
   }

   public final TextView getTvPopInfo() {
      return (TextView)this.tvPopInfo$delegate.getValue();
   }

   public final ImageView getIvPriceType() {
      return (ImageView)this.ivPriceType$delegate.getValue();
   }

   public final TextView getTvGiftFormat() {
      return (TextView)this.tvGiftFormat$delegate.getValue();
   }

   public final TextView getTvReserveAmount() {
      return (TextView)this.tvReserveAmount$delegate.getValue();
   }

   public final TextView getTvReceiveAmount() {
      return (TextView)this.tvReceiveAmount$delegate.getValue();
   }

   public final LinearLayout getLlOrderSiViewPackage() {
      return (LinearLayout)this.llOrderSiViewPackage$delegate.getValue();
   }

   /**
    * Exposes the root ConstraintLayout of the inflated layout as a plain View, so callers needing
    * constraint-specific methods must cast.
    */
   public final View getOrderGoodsItem() {
      return (View)this.clOrderGoodsItem$delegate.getValue();
   }
}
