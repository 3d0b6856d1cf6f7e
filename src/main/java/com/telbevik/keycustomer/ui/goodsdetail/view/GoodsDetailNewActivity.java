/*
 * Shows one product's detail page: it reads the SKU/SSU ids, price and list type from the
 * launching intent, asks GoodsDetailViewModel for the detail, and renders the result as a vertical
 * list of adapter items with a bottom purchase bar, a fading tab strip and popups. ViewModel
 * LiveData results come back through the observer methods, which update the list, the bottom
 * widget and toasts. skuId and ssuId are static, so every instance of this screen shares them;
 * they are overwritten by each intent read and each successful load, and reset on destroy.
 * onCreate fixes the call order: views, then view model, then data (which starts the first load),
 * then listeners.
 */
package com.telbevik.keycustomer.ui.goodsdetail.view;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.telbevik.keycustomer.MainApp;
import com.telbevik.keycustomer.R;
import com.telbevik.keycustomer.StatusBarHelper;
import com.telbevik.keycustomer.DensityUtils2;
import com.telbevik.keycustomer.ErrorMessages;
import com.telbevik.keycustomer.DialogHelper;
import com.telbevik.keycustomer.PurchaseSuccessEvent;
import com.telbevik.keycustomer.EventBuilder;
import com.telbevik.keycustomer.ItemAdapter;
import com.telbevik.keycustomer.PageInfo;
import com.telbevik.keycustomer.BottomRefreshEvent;
import com.telbevik.keycustomer.PromoteTypeHelper;
import com.telbevik.keycustomer.ServiceLocator;
import com.telbevik.keycustomer.ImageDescItem;
import com.telbevik.keycustomer.SkuLevelItem;
import com.telbevik.keycustomer.EventBus;
import com.telbevik.keycustomer.SkuImageItem;
import com.telbevik.keycustomer.net.params.AddPurchaseSkuParam;
import com.telbevik.keycustomer.net.params.GetGoodsDetailParam;
import com.telbevik.keycustomer.net.params.SeckillRemindingParams;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.GoodsDetailResult;
import com.telbevik.keycustomer.net.result.SeckillRemindingResult;
import com.telbevik.keycustomer.PriceItem;
import com.telbevik.keycustomer.ServiceSupportItem;
import com.telbevik.keycustomer.SkuPicsItem;
import com.telbevik.keycustomer.ViewUtils2;
import com.telbevik.keycustomer.CmsBannerItem;
import com.telbevik.keycustomer.TrackParams;
import com.telbevik.keycustomer.router.MCRouterInjector;
import com.telbevik.keycustomer.router.login.IKeyCustomerLogin;
import com.telbevik.keycustomer.router.main.IKeyCustomerMain;
import com.telbevik.keycustomer.router.search.IKeyCustomerSearch;
import com.telbevik.keycustomer.router.shopping.cart.IKeyCustomerShoppingCart;
import com.telbevik.keycustomer.ChangeStoreEvent;
import com.telbevik.keycustomer.GoodsDetailViewModel;
import com.telbevik.keycustomer.BaseParams;
import com.telbevik.keycustomer.AddPurchaseTipsPopup;
import com.telbevik.keycustomer.SkuPopup;
import com.telbevik.keycustomer.view.widget.GoodsDetailBottomInfoWidget;
import com.telbevik.keycustomer.view.widget.GoodsDetailMessageView;
import com.telbevik.keycustomer.view.widget.GoodsDetailSlidingTab;
import com.telbevik.keycustomer.BaseActivity;
import com.telbevik.keycustomer.AdapterItem2;
import com.telbevik.keycustomer.MoreMenuPopup;

import java.io.Serializable;
import java.util.List;

public class GoodsDetailNewActivity extends BaseActivity<GoodsDetailNewActivity.GoodsDetailArgs>
  implements GoodsDetailSlidingTab.TabClickListener
{
  /**
   * Shared across all instances; set from the intent, replaced by the server's sku_id after a
   * successful load, and reset to "" in onDestroy.
   */
  public static String skuId;
  public static String ssuId;
  public static String pageSource;
  /**
   * Promote tag pictures of the last bound SSU, kept statically so other code can read them
   * without a reference to the activity.
   */
  public static List<String> promoteTagPics;
  public static String cachedTag;
  public LinearLayout errorLayout;
  public ConstraintLayout contentLayout;
  public GoodsDetailSlidingTab slidingTab;
  public RecyclerView recyclerView;
  public GoodsDetailBottomInfoWidget bottomInfoWidget;
  public ImageView refreshButton;
  public AddPurchaseTipsPopup addPurchaseTipsPopup;
  public GoodsDetailResult.Sku sku;
  public GoodsDetailResult.Ssu ssu;
  public GoodsDetailResult.Data data;
  /**
   * Pixel scroll distance over which the tab strip fades from alpha 0 to 255 while the first list
   * item is on top.
   */
  public int tabFadeDistance;
  public MoreMenuPopup moreMenuPopup;
  public RelativeLayout closeLayout;
  public RelativeLayout moreLayout;
  public ConstraintLayout noBuyLayout;
  public Button skuPopupButton;
  /**
   * Price string from the intent; "0" switches the page to its no-buy mode, hiding the bottom
   * purchase bar and showing noBuyLayout.
   */
  public String price;
  public String listType;
  public GoodsDetailViewModel viewModel;
  public final ItemAdapter<AdapterItem2> adapter = new ItemAdapter<>(null);
  /**
   * Page identity used to create every click tracking event on this screen; its referrer is filled
   * in by initData.
   */
  public PageInfo pageInfo = new PageInfo(3423, "https://ka.shop.example/goods-detail", false);

  private void onCloseClick(View paramView)
  {
    finish();
  }

  private void onRefreshClick(View paramView)
  {
    loadGoodsDetail();
  }

  /**
   * Drives the loading indicator from the view model's loading LiveData; true shows it, false
   * hides it.
   */
  private void onLoadingChanged(Boolean loading)
  {
    if (loading) {
      showLoading();
    } else {
      hideLoading();
    }
  }

  private void onGoodsDetailResult(GoodsDetailResult result)
  {
    // Results that arrive after the page is destroyed are dropped so no views are touched.
    if (isPageDestroyed()) {
      return;
    }
    bindGoodsDetail(result);
  }

  private void onRemovePurchaseResult(BaseResult result)
  {
    // Both purchase callbacks share onPurchaseResult; the flag tells it whether the request was an
    // add or a removal.
    onPurchaseResult(false, result);
  }

  private void onAddPurchaseResult(BaseResult result)
  {
    onPurchaseResult(true, result);
  }

  private void onSeckillRemindResult(SeckillRemindingResult paramSeckillRemindingResult)
  {
    if (isPageDestroyed()) {
      return;
    }
    // Message priority: the success message when ret is 1, then the server error message, then a
    // local fallback string when the result is null or carries no usable text.
    if ((paramSeckillRemindingResult != null) && (paramSeckillRemindingResult.getRet() == 1) && (paramSeckillRemindingResult.getData() != null) && (!TextUtils.isEmpty(paramSeckillRemindingResult.getData().getMsg())))
    {
      showToast(paramSeckillRemindingResult.getData().getMsg());
    }
    else if ((paramSeckillRemindingResult != null) && (paramSeckillRemindingResult.getError() != null) && (!TextUtils.isEmpty(paramSeckillRemindingResult.getError().getMsg())))
    {
      showToast(paramSeckillRemindingResult.getError().getMsg());
    }
    else
    {
      showToast(getResources().getString(R.string.goods_seckill_remind_failed));
    }
  }

  public final void releaseViews()
  {
    // Scans only the currently attached children and stops at the first GoodsDetailMessageView, so
    // one seckill timer is stopped per call.
    for (int i = 0; i < this.recyclerView.getChildCount(); i++)
    {
      View childView = this.recyclerView.getChildAt(i);
      if (childView instanceof GoodsDetailMessageView)
      {
        ((GoodsDetailMessageView) childView).stopSecKillTimer();
        break;
      }
    }
    GoodsDetailBottomInfoWidget widget = this.bottomInfoWidget;
    if (widget != null) {
      widget.dismissTipsPopup();
    }
  }

  /** Approximate vertical scroll distance from the first visible item's position and offset. */
  public int getScrollYOffset(LinearLayoutManager layoutManager)
  {
    // Example: the first visible item is position 0 and its top sits at -120 px, so the result is
    // 0 * height - (-120) = 120.
    int position = layoutManager.findFirstVisibleItemPosition();
    View firstView = layoutManager.findViewByPosition(position);
    return position * firstView.getHeight() - firstView.getTop();
  }

  public final void initData()
  {
    readIntentExtras();
    // List type "1" hides the more-menu entry and passes 8 (the value of View.GONE) to the tab
    // strip's feedback setter.
    if ("1".equals(this.listType))
    {
      this.moreLayout.setVisibility(View.GONE);
      this.slidingTab.setFeedback(8);
    }
    if ("0".equals(this.price))
    {
      this.bottomInfoWidget.setVisibility(View.GONE);
      this.noBuyLayout.setVisibility(View.VISIBLE);
    }
    else
    {
      this.noBuyLayout.setVisibility(View.GONE);
      this.bottomInfoWidget.setVisibility(View.VISIBLE);
    }
    // Registering with EventBus is what routes ChangeStoreEvent and BottomRefreshEvent to the
    // onEventMainThread handlers; onDestroy unregisters.
    this.pageInfo.referrer = this.referrer;
    EventBus.register(this);
    this.bottomInfoWidget.bindPage(this);
    this.bottomInfoWidget.refreshBadge();
    // Fade distance is 201 dp converted to pixels for this device.
    this.tabFadeDistance = DensityUtils2.dp2px(this, 201.0F);
    // Runs last because it needs the view model, and initViewModel has already been called by
    // onCreate.
    loadGoodsDetail();
  }

  public final void initViews()
  {
    this.errorLayout = ((LinearLayout)findViewById(R.id.error_layout));
    this.contentLayout = ((ConstraintLayout)findViewById(R.id.content_layout));
    this.slidingTab = ((GoodsDetailSlidingTab)findViewById(R.id.sliding_tab));
    this.recyclerView = ((RecyclerView)findViewById(R.id.goods_detail_recycler));
    this.closeLayout = ((RelativeLayout)findViewById(R.id.close_layout));
    this.moreLayout = ((RelativeLayout)findViewById(R.id.more_layout));
    this.bottomInfoWidget = ((GoodsDetailBottomInfoWidget)findViewById(R.id.goods_detail_bottom));
    this.skuPopupButton = ((Button)findViewById(R.id.sku_popup_btn));
    this.noBuyLayout = ((ConstraintLayout)findViewById(R.id.no_buy_layout));
    this.refreshButton = ((ImageView)findViewById(R.id.refresh_btn));
    // Orientation 1 is LinearLayoutManager.VERTICAL; false means items are not laid out in
    // reverse.
    this.recyclerView.setLayoutManager(new LinearLayoutManager(this, 1, false)
    {
      // canScrollVertically() is the layout manager's short-named override and always returns true here.
      @Override
      public boolean canScrollVertically()
      {
        return true;
      }
    });
    this.recyclerView.setAdapter(this.adapter);
  }

  public final void readIntentExtras()
  {
    Intent intent = getIntent();
    if (intent != null)
    {
      skuId = MCRouterInjector.getString(intent, "skuId");
      // The SSU id is looked up under the keys "id" and "cid".
      ssuId = MCRouterInjector.getString(intent, "id", "cid");
      this.price = MCRouterInjector.getString(intent, "price");
      this.listType = MCRouterInjector.getString(intent, "listType");
    }
  }

  public void setFavoriteState(boolean favorite)
  {
    this.bottomInfoWidget.setAddPurchaseSelected(favorite);
  }

  public void updateSeckillRemindState(boolean reminded)
  {
    this.bottomInfoWidget.showSeckillReminding(reminded);
  }

  /**
   * The ids are captured by the listener, so each tap sends a reminder request for the same
   * seckill; the reply comes back through onSeckillRemindResult.
   */
  public void setupSeckillReminding(boolean enabled, final String seckillId, final String seckillSsuId, final String seckillSkuId)
  {
    this.bottomInfoWidget.setOnSeckillRemindingClickListener(new GoodsDetailBottomInfoWidget.SeckillRemindingClickListener()
    {
      @Override
      public void onSeckillRemindingClick()
      {
        GoodsDetailNewActivity.this.viewModel.setSeckillReminding(new SeckillRemindingParams(seckillId, seckillSsuId, seckillSkuId));
      }
    });
  }

  public final boolean isRecyclerAtBottom(RecyclerView paramRecyclerView)
  {
    if (paramRecyclerView == null) {
      return false;
    }
    // Example: range 5000, extent 1800 and offset 3200 give 1800 + 3200 >= 5000, so the list
    // counts as scrolled to the bottom.
    return paramRecyclerView.computeVerticalScrollExtent() + paramRecyclerView.computeVerticalScrollOffset()
        >= paramRecyclerView.computeVerticalScrollRange();
  }

  @Override
  public void onTabSelected(int index)
  {
    // Tab 0 smooth-scrolls to the top, tab 1 jumps to adapter position 3 with a 50 dp offset so it
    // clears the tab strip, and tab 2 jumps to the last item; other indexes do nothing.
    if (index != 0)
    {
      if (index != 1)
      {
        if (index == 2 && this.recyclerView.getAdapter() != null) {
          ((LinearLayoutManager)this.recyclerView.getLayoutManager()).scrollToPosition(this.recyclerView.getAdapter().getItemCount() - 1);
        }
      }
      else
      {
        ((LinearLayoutManager)this.recyclerView.getLayoutManager()).scrollToPositionWithOffset(3, ViewUtils2.getDimensionPixelSize(com.telbevik.android.cms.R.dimen.mc50dp));
      }
    }
    else
    {
      this.recyclerView.smoothScrollToPosition(0);
    }
  }

  @Override
  public void onBackClick()
  {
    finishActivity();
  }

  public final void finishActivity()
  {
    finish();
  }

  /**
   * An empty ssuId sends a request that also carries skuId; a non-empty ssuId sends one that
   * identifies the goods by ssuId alone.
   */
  public final void loadGoodsDetail()
  {
    if (TextUtils.isEmpty(ssuId)) {
      this.viewModel.fetchGoodsDetail(new GetGoodsDetailParam(ssuId, skuId, this.price, this.listType));
    } else {
      this.viewModel.fetchGoodsDetail(new GetGoodsDetailParam(ssuId, this.price, this.listType));
    }
  }

  public final void bindGoodsDetail(GoodsDetailResult result)
  {
    // Four outcomes: ret 1 with sku and ssu binds the page; ret 1 with sku or ssu missing shows a
    // "goods not exist" dialog; ret 0 toasts the server error; everything else, including ret 1
    // with null data, toasts the network error.
    if ((result != null) && (result.getRet() == 1) && (result.getData() != null))
    {
      if ((result.getData().getSku() != null) && (result.getData().getSsu() != null))
      {
        showError(false);
        this.data = result.getData();
        // The server ids replace the intent ids, so later reloads, tracking and favourite removal
        // use the confirmed ids.
        skuId = result.getData().getSku().getSku_id();
        ssuId = result.getData().getSsu().getSsu_id();
        this.sku = result.getData().getSku();
        this.ssu = result.getData().getSsu();
        promoteTagPics = result.getData().getSsu().getPromote_tag_pics();
        PromoteTypeHelper.setPromoteType(result.getData().getSsu().getPromote_type());
        // An isFavorite value of 1 marks the add-purchase button as selected.
        this.bottomInfoWidget.setAddPurchaseSelected(result.getData().getSku().getIsFavorite() == 1);
        this.bottomInfoWidget.bindSsu(result.getData().getSsu());
        this.bottomInfoWidget.setCartSource(this.listType);
        bindItems(result.getData());
        // The tip only appears while the stored flag is still true, the page is in buy mode and
        // the SSU is not sold alone; dismissing the tip clears the flag.
        if (MainApp.getInstance().getUserPrefs().addPurchaseTipsShown().get() && !"0".equals(this.price)
            && !"1".equals(this.ssu.getIs_alone_sale())) {
          showAddPurchaseTips();
        }
        // Goods sold alone hide the bottom bar with 8 (View.GONE); others pass 0 (View.VISIBLE).
        if ("1".equals(this.ssu.getIs_alone_sale())) {
          setBottomVisibility(8);
        } else {
          setBottomVisibility(0);
        }
      }
      else
      {
        showError(true);
        DialogHelper.showMessageDialog(this, getResources().getString(R.string.goods_not_exist), getResources().getString(R.string.goods_tips));
      }
    }
    else if ((result != null) && (result.getRet() == 0))
    {
      showError(true);
      showToast(result.getError().getMsg());
    }
    else
    {
      showError(true);
      showToast(ErrorMessages.getNetworkErrorMessage());
    }
  }

  /**
   * Rebuilds the whole list in a fixed order: pictures at 0, price at 1, service support at 2, an
   * optional CMS banner, the image description with one item per description image, and the SKU
   * level last. Tab scrolling and the scroll listener depend on these positions.
   */
  public final void bindItems(GoodsDetailResult.Data detailData)
  {
    this.adapter.clearItems();
    this.adapter.addItem(new SkuPicsItem(this, this, detailData.getSku().getSku_pics()));
    // With price "0" the price item is built in its no-buy form.
    if ("0".equals(this.price)) {
      this.adapter.addItem(new PriceItem(this, this, detailData, true, this.listType));
    } else {
      this.adapter.addItem(new PriceItem(this, this, detailData, false, this.listType));
    }
    this.adapter.addItem(new ServiceSupportItem(this, this, detailData.getService_support()));
    if ((detailData.getCmsBanner() != null) && (!TextUtils.isEmpty(detailData.getCmsBanner().getImg())))
    {
      // A banner without an action gets an empty payload instead of a null one.
      CmsBannerItem localCmsBannerItem = new CmsBannerItem(detailData.getCmsBanner().getImg(), detailData.getCmsBanner().getAction() != null ? detailData.getCmsBanner().getAction().getPayload() : "", "", 0, detailData.getCmsBanner().getWidth(), detailData.getCmsBanner().getHeight());
      this.adapter.addItem(localCmsBannerItem);
    }
    // With no description images, the description item is built with its flag true and no image
    // items follow.
    if ((detailData.getSku_image_desc().getImage() != null) && (detailData.getSku_image_desc().getImage().size() > 0))
    {
      this.adapter.addItem(new ImageDescItem(this, this, detailData.getSku_image_desc().getDesc(), false));
      for (String image : detailData.getSku_image_desc().getImage()) {
        this.adapter.addItem(new SkuImageItem(this, image));
      }
    }
    else
    {
      this.adapter.addItem(new ImageDescItem(this, this, detailData.getSku_image_desc().getDesc(), true));
    }
    this.adapter.addItem(new SkuLevelItem(this, this, detailData.getSku_level()));
    this.adapter.notifyDataSetChanged();
  }

  public void setBottomVisibility(int visibility)
  {
    // In no-buy mode the requested visibility is ignored and noBuyLayout is shown instead.
    if ("0".equals(this.price))
    {
      this.bottomInfoWidget.setVisibility(View.GONE);
      this.noBuyLayout.setVisibility(View.VISIBLE);
    }
    else
    {
      this.bottomInfoWidget.setVisibility(visibility);
      this.noBuyLayout.setVisibility(View.GONE);
    }
  }

  public final void initListeners()
  {
    this.slidingTab.setTabClickListener(this);
    this.closeLayout.setOnClickListener(view -> onCloseClick(view));
    this.moreLayout.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        GoodsDetailNewActivity.this.showMoreMenu(paramAnonymousView);
      }
    });
    this.recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener()
    {
      @Override
      public void onScrollStateChanged(RecyclerView paramAnonymousRecyclerView, int paramAnonymousInt)
      {
        super.onScrollStateChanged(paramAnonymousRecyclerView, paramAnonymousInt);
      }

      @Override
      public void onScrolled(RecyclerView paramAnonymousRecyclerView, int paramAnonymousInt1, int paramAnonymousInt2)
      {
        super.onScrolled(paramAnonymousRecyclerView, paramAnonymousInt1, paramAnonymousInt2);
        // Reaching the bottom always selects tab 2 at full opacity, before any position checks.
        if (GoodsDetailNewActivity.this.isRecyclerAtBottom(paramAnonymousRecyclerView))
        {
          GoodsDetailNewActivity.this.slidingTab.updateTabState(2, 255);
        }
        else
        {
          LinearLayoutManager layoutManager = (LinearLayoutManager)paramAnonymousRecyclerView.getLayoutManager();
          int position = layoutManager.findFirstVisibleItemPosition();
          if (position == 0)
          {
            // Fade the tab bar in while scrolling through the header area
            int offset = GoodsDetailNewActivity.this.getScrollYOffset(layoutManager);
            // Example: tabFadeDistance 400 px and offset 100 px give 100 / 400 * 255 = 63.75, cast
            // to alpha 63. Offsets past the fade distance leave the tab state unchanged.
            if (offset <= 0)
            {
              GoodsDetailNewActivity.this.slidingTab.updateTabState(0, 0);
            }
            else if ((offset > 0) && (offset <= GoodsDetailNewActivity.this.tabFadeDistance))
            {
              float f = (float)offset / GoodsDetailNewActivity.this.tabFadeDistance * 255.0F;
              GoodsDetailNewActivity.this.slidingTab.updateTabState(0, (int)f);
            }
          }
          else if (paramAnonymousRecyclerView.getLayoutManager().findViewByPosition(position).getBottom() <= ViewUtils2.getDimensionPixelSize(com.telbevik.android.cms.R.dimen.mc50dp))
          {
            if (position != 1)
            {
              if (position != 2)
              {
                if (position == GoodsDetailNewActivity.this.recyclerView.getAdapter().getItemCount() - 2) {
                  GoodsDetailNewActivity.this.slidingTab.updateTabState(2, 255);
                }
              }
              else {
                GoodsDetailNewActivity.this.slidingTab.updateTabState(1, 255);
              }
            }
            else {
              GoodsDetailNewActivity.this.slidingTab.updateTabState(0, 255);
            }
          }
          else if ((position != 1) && (position != 2)) {
            GoodsDetailNewActivity.this.slidingTab.updateTabState(1, 255);
          } else {
            GoodsDetailNewActivity.this.slidingTab.updateTabState(0, 255);
          }
        }
      }
    });
    this.bottomInfoWidget.setOnGoShopcartClickListener(new GoodsDetailBottomInfoWidget.GoShopcartClickListener()
    {
      @Override
      public void onGoShopcartClick()
      {
        ServiceLocator.get(IKeyCustomerShoppingCart.class).shoppingCart();
      }

      @Override
      public void onGoShopcartExtra()
      {
        // Runs only after a detail with a non-empty bi_name has been bound; it records a click
        // event, then opens search with that name.
        if ((GoodsDetailNewActivity.this.sku != null) && (!TextUtils.isEmpty(GoodsDetailNewActivity.this.sku.getBi_name())))
        {
          EventBuilder localEventBuilder = GoodsDetailNewActivity.this.pageInfo.newClickEvent();
          localEventBuilder.setSpm("n.3423.6882.0");
          TrackParams localTrackParams = new TrackParams();
          localTrackParams.put("ssu_id", GoodsDetailNewActivity.ssuId);
          localEventBuilder.setParams(localTrackParams);
          localEventBuilder.send();
          ServiceLocator.get(IKeyCustomerSearch.class).search(GoodsDetailNewActivity.this.sku.getBi_name());
        }
      }
    });
    this.bottomInfoWidget.setPulsAndMinusClickListener(new GoodsDetailBottomInfoWidget.PlusMinusClickListener()
    {
      @Override
      public void onMinusClick()
      {
        // The minus tap records a click event with the current SSU id; plus taps have no handler
        // body.
        EventBuilder localEventBuilder = GoodsDetailNewActivity.this.pageInfo.newClickEvent();
        localEventBuilder.setSpm("n.3423.6885.0");
        TrackParams localTrackParams = new TrackParams();
        localTrackParams.put("ssu_id", GoodsDetailNewActivity.ssuId);
        localEventBuilder.setParams(localTrackParams);
        localEventBuilder.send();
      }

      @Override
      public void onPlusClick() {}
    });
    this.bottomInfoWidget.setOnAddPurchaseClickListener(new GoodsDetailBottomInfoWidget.AddPurchaseClickListener()
    {
      @Override
      public void onAddPurchaseSelected(boolean paramAnonymousBoolean)
      {
        // Logged-out users are sent to login and nothing else happens.
        if (!MainApp.getInstance().getUserPrefs().isLogined().get())
        {
          ServiceLocator.get(IKeyCustomerLogin.class).login();
          return;
        }
        // The flag is the button's current selected state, so a selected button removes the SKU
        // from purchases and an unselected one adds it.
        if (paramAnonymousBoolean)
        {
          GoodsDetailNewActivity.this.viewModel.deletePurchaseSku(GoodsDetailNewActivity.skuId);
          EventBuilder localEventBuilder = GoodsDetailNewActivity.this.pageInfo.newClickEvent();
          localEventBuilder.setSpm("n.3423.6881.0");
          TrackParams localTrackParams = new TrackParams();
          localTrackParams.put("ssu_id", GoodsDetailNewActivity.ssuId);
          localEventBuilder.setParams(localTrackParams);
          localEventBuilder.send();
        }
        else
        {
          // The add request is built from the bound sku and ssu, so it relies on a detail having
          // been loaded.
          GoodsDetailNewActivity.this.viewModel.addPurchaseSku(new AddPurchaseSkuParam(new AddPurchaseSkuParam.AddPurchaseSkuInfo(
              GoodsDetailNewActivity.this.sku.getBi_id(),
              GoodsDetailNewActivity.this.ssu.getSale_c1_id(),
              GoodsDetailNewActivity.this.sku.getBrand(),
              GoodsDetailNewActivity.this.sku.getLevel(),
              GoodsDetailNewActivity.this.sku.getSku_id(),
              GoodsDetailNewActivity.this.ssu.getSsu_id(),
              GoodsDetailNewActivity.this.ssu.getSsu_fp())));
        }
      }
    });
    this.skuPopupButton.setOnClickListener(new View.OnClickListener()
    {
      @Override
      public void onClick(View paramAnonymousView)
      {
        EventBuilder localEventBuilder = GoodsDetailNewActivity.this.pageInfo.newClickEvent();
        localEventBuilder.setSpm("n.3423.7350.0");
        localEventBuilder.send();
        // The popup shows the whole bound detail data and is anchored over the content layout at
        // offset 0, 0.
        final SkuPopup skuPopup = new SkuPopup(GoodsDetailNewActivity.this, GoodsDetailNewActivity.this.data, new PopupWindow.OnDismissListener()
        {
          @Override
          public void onDismiss() {}
        });
        skuPopup.showAtLocation(GoodsDetailNewActivity.this.contentLayout, 0, 0, 0);
        // Close the popup automatically after three seconds
        new CountDownTimer(3000L, 10L)
        {
          @Override
          public void onFinish()
          {
            PopupWindow window = skuPopup;
            if ((window != null) && (window.isShowing())) {
              skuPopup.dismiss();
            }
          }

          @Override
          public void onTick(long paramAnonymous2Long) {}
        }.start();
      }
    });
    this.refreshButton.setOnClickListener(view -> onRefreshClick(view));
  }

  /**
   * Null results are ignored. After an add, the button is selected only on ret 1; after a removal,
   * it stays selected unless ret is 1, so a failed removal keeps the favourite shown.
   */
  public final void onPurchaseResult(boolean added, BaseResult result)
  {
    if (result != null)
    {
      if (added) {
        this.bottomInfoWidget.setAddPurchaseSelected(result.getRet() == 1);
      } else {
        this.bottomInfoWidget.setAddPurchaseSelected(result.getRet() != 1);
      }
      if (result.getRet() != 1) {
        showToast(result.getError().getMsg());
      } else {
        // Success is broadcast so other screens can react to the purchase list changing.
        EventBus.post(new PurchaseSuccessEvent());
      }
    }
  }

  public final void showError(boolean error)
  {
    this.errorLayout.setVisibility(error ? View.VISIBLE : View.GONE);
    this.contentLayout.setVisibility(error ? View.GONE : View.VISIBLE);
  }

  /**
   * The menu is created on the first call and reused afterwards; a call while it is already
   * showing does nothing.
   */
  public final void showMoreMenu(View anchor)
  {
    PopupWindow window = this.moreMenuPopup;
    if (window != null)
    {
      if (!window.isShowing()) {
        this.moreMenuPopup.showAsDropDown(anchor);
      }
    }
    else
    {
      this.moreMenuPopup = new MoreMenuPopup(this, new MoreMenuPopup.OnMenuClickListener()
      {
        @Override
        public void onSearchClick()
        {
          GoodsDetailNewActivity.this.moreMenuPopup.dismiss();
          ServiceLocator.get(IKeyCustomerSearch.class).search();
        }

        @Override
        public void onHomeClick()
        {
          GoodsDetailNewActivity.this.moreMenuPopup.dismiss();
          ServiceLocator.get(IKeyCustomerMain.class).home();
        }
      });
      this.moreMenuPopup.showAsDropDown(anchor);
    }
  }

  public final void showAddPurchaseTips()
  {
    if (this.addPurchaseTipsPopup == null)
    {
      // The close button also clears the field, so the next call builds a new popup.
      this.addPurchaseTipsPopup = new AddPurchaseTipsPopup(this, new View.OnClickListener()
      {
        @Override
        public void onClick(View paramAnonymousView)
        {
          GoodsDetailNewActivity.this.addPurchaseTipsPopup.dismiss();
          GoodsDetailNewActivity.this.addPurchaseTipsPopup = null;
        }
      }, new PopupWindow.OnDismissListener()
      {
        @Override
        public void onDismiss()
        {
          // Any dismissal stores false, so later loads skip the tip.
          MainApp.getInstance().getUserPrefs().addPurchaseTipsShown().set(Boolean.FALSE);
        }
      });
    }
    PopupWindow window = this.addPurchaseTipsPopup;
    if ((window != null) && (!window.isShowing())) {
      this.addPurchaseTipsPopup.showAtLocation(this.contentLayout, 0, 0, 0);
    }
  }

  @Override
  public void onBackPressed()
  {
    // The screen is finished before the default back handling runs.
    finishActivity();
    super.onBackPressed();
  }

  @Override
  public void onCreate(Bundle bundle)
  {
    super.onCreate(bundle);
    StatusBarHelper.setStatusBarColor(this, R.color.color_FFFFFF, R.color.color_FFFFFF, false);
    setContentView(R.layout.activity_goods_detail_new);
    // Views must exist before initData touches them, and the view model must exist before initData
    // starts loading.
    initViews();
    initViewModel();
    initData();
    initListeners();
  }

  @Override
  public void onDestroy()
  {
    super.onDestroy();
    // The statics are reset so the next instance does not inherit this page's ids before its own
    // intent is read.
    skuId = "";
    ssuId = "";
    releaseViews();
    EventBus.unregister(this);
  }

  /**
   * A store change reloads the detail for the current ids.
   */
  public void onEventMainThread(ChangeStoreEvent event)
  {
    loadGoodsDetail();
  }

  @Override
  public void onFanKuiClick(View view)
  {
    // Opens the same more menu that moreLayout opens, anchored to the tapped view.
    showMoreMenu(view);
  }

  public final void initViewModel()
  {
    // The view model is scoped to this activity, and each observer is bound to the activity
    // lifecycle.
    this.viewModel = androidx.lifecycle.ViewModelProviders.of(this).get(GoodsDetailViewModel.class);
    this.viewModel.loading.observe(this, loading -> onLoadingChanged(loading));
    this.viewModel.goodsDetail.observe(this, result -> onGoodsDetailResult(result));
    this.viewModel.deleteResult.observe(this, result -> onRemovePurchaseResult(result));
    this.viewModel.purchaseResult.observe(this, result -> onAddPurchaseResult(result));
    this.viewModel.seckillResult.observe(this, result -> onSeckillRemindResult(result));
  }

  /**
   * Replaces the bound SSU without reloading, then rebinds adapter position 0, which bindItems
   * fills with the picture item.
   */
  public void updateSsu(GoodsDetailResult.Ssu newSsu)
  {
    if (newSsu != null)
    {
      this.ssu = newSsu;
      this.bottomInfoWidget.bindSsu(newSsu);
      promoteTagPics = newSsu.getPromote_tag_pics();
      this.adapter.notifyItemChanged(0);
    }
  }

  /**
   * Refreshes the bottom bar's goods status and badge when a BottomRefreshEvent arrives.
   */
  public void onEventMainThread(BottomRefreshEvent event)
  {
    this.bottomInfoWidget.refreshGoodsStatus();
    this.bottomInfoWidget.refreshBadge();
  }

  /**
   * Serializable launch arguments for this screen; the three-argument constructor keeps the
   * default price "1", and only the four-argument one sets a price.
   */
  public static class GoodsDetailArgs extends BaseParams.ActivityArgsHolder implements Serializable
  {
    private String price = "1";
    private String cid;
    private String skuId;

    public GoodsDetailArgs(String path, String cid, String skuId)
    {
      super(path);
      this.cid = cid;
      this.skuId = skuId;
    }

    public String getCid()
    {
      return this.cid;
    }

    public String getPrice()
    {
      return this.price;
    }

    public String getSkuId()
    {
      return this.skuId;
    }

    public void setCid(String cid)
    {
      this.cid = cid;
    }

    public void setPrice(String price)
    {
      this.price = price;
    }

    public void setSkuId(String skuId)
    {
      this.skuId = skuId;
    }

    public GoodsDetailArgs(String path, String cid, String skuId, String price)
    {
      super(path);
      this.cid = cid;
      this.skuId = skuId;
      this.price = price;
    }
  }
}
