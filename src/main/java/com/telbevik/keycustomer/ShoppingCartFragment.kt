/*
 * Renders a shopping cart from ShoppingCartViewModel into a sticky-header ItemAdapter, and sends
 * the user's cart actions back to that view model. Each cartList emission rebuilds the whole item
 * tree in buildItemList. The top level holds DeliveryItems, each owning SsuGroupItems that own the
 * rows, followed by recommend rows and an invalid-goods section. After the rebuild the countdown,
 * summary bar and action bar are bound. Check changes, quantity changes and deletes go to the view
 * model in normal mode, and the view model is expected to emit a fresh cartList. In edit mode,
 * checks stay local and updateCheckedState recomputes the group and select-all boxes. adapter,
 * checkAllStatus and placeholder are lateinit and set in onViewCreated, so the observers and
 * builders must only run after it.
 */
package com.telbevik.keycustomer

import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.PorterDuff
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.text.Html
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import com.telbevik.android.cms.utils.SchemeUrlUtil
import com.telbevik.keycustomer.domain.PayWayBean
import com.telbevik.keycustomer.router.IKeyCustomerRouterCenter
import com.telbevik.keycustomer.router.goods.IKeyCustomerGoods
import com.telbevik.keycustomer.router.order.IKeyCustomerOrder
import com.telbevik.keycustomer.ui.order.settlement.bean.SnapshotIdResult
import com.telbevik.keycustomer.ui.shoppingcart.ShoppingCartActionBarView
import com.telbevik.keycustomer.ui.shoppingcart.ShoppingCartCountDownView
import com.telbevik.keycustomer.ui.shoppingcart.entity.ActivityGroupBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.DeliveryBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.GiftsGroupBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.RecommendBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.SSUBean
import com.telbevik.keycustomer.ui.shoppingcart.entity.ShoppingCartListResponse
import com.telbevik.keycustomer.ui.shoppingcart.entity.net.ShoppingCartParam
import com.telbevik.keycustomer.view.NetworkStatLayout
import eu.davidea.flexibleadapter.common.SmoothScrollLinearLayoutManager
import androidx.lifecycle.ViewModelProviders
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.TransformationUtils
import androidx.core.content.ContextCompat
import java.util.ArrayList
import java.util.HashMap

class ShoppingCartFragment : BaseFragment2<BaseParams.ActivityArgsHolder>(), ActivityGroupState {

    /**
     * Top-level list of the cart screen, replaced wholesale on every cartList emission.
     * DeliveryItems reach their rows through two levels of subItems: group, then row.
     */
    private lateinit var adapter: ItemAdapter<AdapterItem<*>>

    /**
     * Select-all state behind the bottom checkbox. Its listener pushes the checked value down to
     * every DeliveryItem and checkable row. It is created in onViewCreated before the adapter
     * exists, which works because the listener reads the adapter only when invoked.
     */
    private lateinit var checkAllStatus: ActivityGroupState.CheckAllStatus

    /**
     * Rounded goods placeholder built once in onViewCreated and shared by every image row the
     * builders create.
     */
    private lateinit var placeholder: Drawable

    private var itemSpacing = 0

    /**
     * Optional receiver of show_stage_gift_list after each non-empty rebuild. When it is null,
     * only the EventBus post happens.
     */
    private var onStageGiftListener: StageGiftListener? = null

    /**
     * Non-null only while the guide popup is shown; its dismiss listener clears it.
     */
    private var guidePopup: GuidePopup? = null

    /**
     * Non-null while the store switch popup is open. onShowCompanyPopup checks this so that a
     * second popup is never stacked on the first.
     */
    private var addressPopup: StoreSwitchPopup? = null

    /**
     * Scoped to this fragment and created on first access, so every handler shares one instance.
     */
    internal val viewModel by lazy {
        ViewModelProviders.of(this)
            .get(ShoppingCartViewModel::class.java)
    }

    /**
     * Filled at construction from getPageInfo. Its referrer is set in onViewCreated, and
     * onSsuNumChange builds its quantity tracking events from it.
     */
    private val page = getPageInfo()

    override fun getPageInfo(): PageInfo = PageInfo(3421, "https://shop.example/cart")

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return inflater.inflate(R.layout.fragment_shopping_cart, container, false)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Pairs with the register call in onViewCreated, so the event handlers below run only
        // while a view exists.
        EventBus.unregister(this)
    }

    /**
     * After a store change, re-binds the view model to ShoppingCartManager, then reloads the cart
     * only for a logged-in user.
     */
    fun onEventMainThread(event: ChangeStoreEvent) {
        ShoppingCartManager.getInstance().bind(viewModel)
        if (MainApp.getInstance().userPrefs.isLogined().get()) {
            viewModel.refresh()
        }
    }

    fun onEventMainThread(event: ShoppingCartChangeEvent) {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        EventBus.register(this)
        val context = view.context
        page.referrer = getReferrer()
        // Decodes the placeholder and rounds its corners with an mc5dp radius through Glide's
        // bitmap pool; the result becomes the shared placeholder drawable.
        val placeholderBitmap = BitmapFactory.decodeResource(
            context.resources,
            R.drawable.goods_placeholder
        )
        val imageLoader = Glide.get(context)
        placeholder = BitmapDrawable(
            TransformationUtils.roundedCorners(
                imageLoader.bitmapPool,
                placeholderBitmap,
                ViewUtils2.getDimen(com.telbevik.android.cms.R.dimen.mc5dp)
            )
        )
        // Tapping the no-network layout retries the same load that pull-to-refresh triggers.
        view.findViewById<NetworkStatLayout>(R.id.nsErrorLayout).setNoNetListener(View.OnClickListener {
            viewModel.refresh()
        })
        // Progress indicator offset, then the pull distance of mc100dp needed to start a refresh.
        view.findViewById<SwipeRefreshLayout>(R.id.srl).setProgressViewOffset(true, 0, 100)
        view.findViewById<SwipeRefreshLayout>(R.id.srl)
            .setDistanceToTriggerSync(ViewUtils2.getDimen(com.telbevik.android.cms.R.dimen.mc100dp))
        view.findViewById<SwipeRefreshLayout>(R.id.srl).setOnRefreshListener {
            viewModel.refresh()
        }
        view.findViewById<RecyclerView>(R.id.rv).layoutManager = SmoothScrollLinearLayoutManager(context)
        // The position argument is ignored. Every DeliveryItem and the checkable rows two levels
        // below it take the new value, then the settle button and list are redrawn. Outside edit
        // mode, one batched SSUStatus list built from all current items is sent to the server. In
        // edit mode the selection only marks rows for deletion and stays local.
        checkAllStatus = ActivityGroupState.CheckAllStatus(this) { _, checked ->
            adapter.currentItems.forEach { cursor ->
                if (cursor is DeliveryItem) {
                    cursor.checkStatus.setChecked(checked)
                    cursor.subItems?.forEach { groupItem ->
                        groupItem.subItems?.forEach { state ->
                            when (state) {
                                is ModifiableCartItem -> state.checkStatus.setChecked(checked)
                                is SuitGroupHeaderItem -> state.checkStatus.setChecked(checked)
                                is CartItemWithStatus -> state.checkStatus.setChecked(checked)
                            }
                        }
                    }
                }
            }
            updateSettleButton()
            adapter.notifyDataSetChanged()
            if (!isEditMode()) {
                viewModel.updateCheckStatus(ShoppingCartParam.SSUList(ArrayList<ShoppingCartParam.SSUStatus>().apply {
                    adapter.currentItems.forEach {
                        val status = ShoppingCartParam.getItemWithStatus(it, checked)
                        if (status != null) {
                            add(status)
                        }
                    }
                }))
            }
        }
        // Sticky headers are shown from the start, and expandable items are expanded at startup so
        // that the nested group rows are visible.
        adapter = ItemAdapter(null)
        view.findViewById<RecyclerView>(R.id.rv).adapter = adapter
        adapter.setStickyHeaderElevation(5)
        adapter.setDisplayHeadersAtStartUp(true)
        adapter.setStickyHeaders(true)
        adapter.expandItemsAtStartUp()
        // On Lollipop and above, the header placeholder is made as tall as the status bar; below
        // that it is hidden.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            view.findViewById<View>(R.id.view_header_placeholder)?.visibility = View.VISIBLE
            val layoutParams = view.findViewById<View>(R.id.view_header_placeholder).layoutParams
            layoutParams.height =
                StatusBarUtils.getStatusBarHeight(view.findViewById<View>(R.id.view_header_placeholder).context)
            view.findViewById<View>(R.id.view_header_placeholder)?.layoutParams = layoutParams
        } else {
            view.findViewById<View>(R.id.view_header_placeholder)?.visibility = View.GONE
        }
        adapter.addListener(ItemAdapter.OnStickyHeaderChangeListener { newPosition, _ ->
            if (adapter.getItem(newPosition) is DeliveryItem) {
                getView()?.findViewById<View>(R.id.view_header_placeholder)?.background =
                    ContextCompat.getDrawable(context, R.color.color_FFFFFF)
            } else {
                getView()?.findViewById<View>(R.id.view_header_placeholder)?.background =
                    ContextCompat.getDrawable(context, R.color.color_FFFFFF)
            }
        })
        // In edit mode the bottom button deletes the selected rows. Otherwise it sends a click
        // event and requests a snapshot, whose result returns through the snapshot observer into
        // onSnapshot.
        view.findViewById<LinearLayout>(R.id.actionParent).setOnClickListener {
            if (isEditMode()) {
                onDeleteSelectedClick()
            } else {
                val event = TrackHelper.viewClick(requireView().findViewById<LinearLayout>(R.id.actionParent))
                event.spm("n.3421.6892.0")
                event.send()
                requestSnapshot()
            }
        }
        // Toggles select-all from its current state, updates the checkbox view and state, then
        // invokes the listener directly with position -1, which the handler at the checkAllStatus
        // setup ignores.
        view.findViewById<TextView>(R.id.checkbox).setOnClickListener {
            val checked = !checkAllStatus.isChecked()
            val event = TrackHelper.viewClick(view)
            event.spm("n.3421.6208.0")
            event.send()
            isEditMode()
            requireView().findViewById<TextView>(R.id.checkbox).isSelected = checked
            checkAllStatus.setChecked(checked)
            checkAllStatus.checkListener.invoke(-1, checked)
        }
        observeViewModel()
        val sp = MainApp.getInstance().userPrefs
        // 引导蒙层只显示一次，且不在带返回按钮的购物车页显示
        if (!sp.isShoppingCartShowGuide().get()) {
            // With null arguments, for example a fragment not created through newInstance, the
            // guide is never shown.
            val arguments = arguments
            if (arguments != null && !arguments.getBoolean("SHOW_NAVIGATION_ICON", false)) {
                showGuidePopup()
            }
        }
    }

    /**
     * Clears both loading flags before attaching the view model to ShoppingCartManager.
     */
    override fun onFirstShow() {
        super.onFirstShow()
        viewModel.loading.value = false
        viewModel.refreshing.value = false
        ShoppingCartManager.getInstance().attach(viewModel)
    }

    /**
     * Runs on every show, so the cart is re-bound and, for a logged-in user, reloaded each time
     * the page becomes visible.
     */
    override fun onShow() {
        super.onShow()
        ShoppingCartManager.getInstance().bind(viewModel)
        if (MainApp.getInstance().userPrefs.isLogined().get()) {
            viewModel.refresh()
        }
    }

    /**
     * Edit mode lives in the action bar view. When the view is gone this returns false, so late
     * callbacks behave as in normal mode.
     */
    override fun isEditMode(): Boolean {
        return view?.findViewById<ShoppingCartActionBarView>(R.id.actionBarView)?.isEditing() ?: false
    }

    /**
     * Only these three row types carry a checkbox; spacers, gift rows and package messages are
     * left untouched.
     */
    private fun applyItemCheck(item: AdapterItem2<*>, checked: Boolean) {
        if (item is ModifiableCartItem) {
            item.checkStatus.setChecked(checked)
        } else if (item is SuitGroupHeaderItem) {
            item.checkStatus.setChecked(checked)
        } else if (item is CartItemWithStatus) {
            item.checkStatus.setChecked(checked)
        }
    }

    /**
     * The delivery checkbox starts from bean.status == 1. Its listener gets the adapter position
     * of the DeliveryItem. In normal mode it sets every child row, redraws, and sends one batch
     * status update for that delivery only. In edit mode it defers to updateCheckedState. The
     * trailing lambda opens bean.tip's app_link, but only outside edit mode.
     */
    private fun buildDeliveryGroup(bean: DeliveryBean): DeliveryItem {
        return DeliveryItem(ActivityGroupState.CheckAllStatus(this, bean.status == 1) { position, checked ->
            val child = adapter.getItem(position) as DeliveryItem
            if (!isEditMode()) {
                child.subItems?.forEach { groupItem ->
                    groupItem.subItems?.forEach {
                        applyItemCheck(it, checked)
                    }
                }
                updateSettleButton()
                adapter.notifyDataSetChanged()
                viewModel.updateCheckStatus(ShoppingCartParam.SSUList(ArrayList<ShoppingCartParam.SSUStatus>().apply {
                    child.subItems?.forEach { groupItem ->
                        groupItem.subItems?.forEach { item ->
                            val status = ShoppingCartParam.getItemWithStatus(item, checked)
                            if (status != null) {
                                add(status)
                            }
                        }
                    }
                }))
            } else {
                // Local only; updateCheckedState also recomputes the select-all box across all
                // deliveries.
                updateCheckedState(child, checked)
                updateSettleButton()
            }
        }, bean) {
            if (!isEditMode()) {
                ServiceLocator.get(IKeyCustomerRouterCenter::class.java)!!.navigateWithUrl(bean.tip?.app_link)
            }
        }.apply {
            // Each activity group becomes one SsuGroupItem keyed by activity_id. Types 6 and 15 go
            // to buildSuitGroup and every other type goes to buildActivityGroup. An 8 spacer
            // follows every group but the last: with 3 groups, spacers follow indexes 0 and 1.
            bean.activity_group?.forEachIndexed { index, goodsBean ->
                val activityGroupItem = SsuGroupItem(goodsBean.activity_id)
                val activityType = goodsBean.activity_type
                if (activityType != 6 && activityType != 15) {
                    buildActivityGroup(bean, goodsBean, activityGroupItem)
                } else {
                    buildSuitGroup(goodsBean, activityGroupItem)
                }
                if (index != (bean.activity_group?.size ?: 0) - 1) {
                    activityGroupItem.addSubItem(SpacerItem(SpaceDecoration(8)))
                }
                this.addSubItem(activityGroupItem)
            }
            // Stage gift groups come after all activity groups. Each one opens with an 8 spacer,
            // then has a checkable row driven by status == 1 that reports to onGiftGroupChecked,
            // then one GiftsSsuItem per gift, and a trailing spacer on all but the last.
            bean.stage_gift_group?.forEachIndexed { index, goodsBean ->
                val activityGroupItem = SsuGroupItem(goodsBean.unique_id)
                activityGroupItem.addSubItem(SpacerItem(SpaceDecoration(8)))
                activityGroupItem.addSubItem(
                    CartItemWithStatus(
                        isEditMode(),
                        ActivityGroupState.CheckAllStatus(this@ShoppingCartFragment, goodsBean.status == 1) { _, checked ->
                            onGiftGroupChecked(goodsBean, checked)
                        },
                        goodsBean
                    )
                )
                goodsBean.gifts_ssu_list?.forEach { goodsSsuBean ->
                    activityGroupItem.addSubItem(GiftsSsuItem(goodsSsuBean))
                }
                if (index != (bean.stage_gift_group?.size ?: 0) - 1) {
                    activityGroupItem.addSubItem(SpacerItem(SpaceDecoration(8)))
                }
                this.addSubItem(activityGroupItem)
            }
        }
    }

    /**
     * Besides building the list, this toggles the edit button, bottom bar and checkbox enablement,
     * so it needs a live view. An empty cart yields a single EmptyCartItem and returns early,
     * skipping the stage gift notification. Otherwise the order is: header item, delivery groups,
     * recommend rows, invalid-goods section, and a closing 20 spacer.
     */
    private fun buildItemList(response: ShoppingCartListResponse): List<AdapterItem<*>> {
        val list = ArrayList<AdapterItem<*>>()
        val isEmpty = isResponseEmpty(response)
        requireView().findViewById<ShoppingCartActionBarView>(R.id.actionBarView)
            .setShowEditButton(!response.delivery_list.isNullOrEmpty())
        setBottomBar(!isEmpty)
        // Reads viewModel.cartList.value, which inside the cartList observer is the response being
        // built here.
        updateCheckboxEnabled()
        if (isEmpty) {
            list.add(EmptyCartItem {})
            return list
        }
        list.add(RecommendItemsHeader(this))
        response.delivery_list?.forEach {
            list.add(buildDeliveryGroup(it))
        }
        // One header instance is shared by every recommend row.
        val headerItem = RecommendItemsHeader2()
        response.recommend_goods_list?.forEach {
            list.add(RecommendCartItem(
                headerItem,
                it,
                placeholder,
                { _ ->
                    goToGoodsDetail(it.recommend_ssu)
                },
                { _ ->
                    goToGoodsDetailFromCard(it.recommend_ssu)
                },
                { _ ->
                    confirmDeleteRecommend(it)
                }
            ))
            // Each package message is followed by an 8 spacer. Every recommend row then ends with
            // an 8 spacer and a spacer of itemSpacing height.
            it.recommend_ssu.packages?.forEach { pack ->
                list.add(PackageMessageItem(pack.message))
                list.add(SpacerItem(SpaceDecoration(8)))
            }
            list.add(SpacerItem(SpaceDecoration(8)))
            list.add(SpacerItem(SpaceDecoration(itemSpacing)))
        }
        // Invalid goods go into one SsuGroupItem under this section item. A type 15 entry becomes
        // a suit header plus one row per suits_detail_list entry; when that list is null, only the
        // trailing spacer is added. Every other type becomes an InvalidSsuItem.
        val deliveryInvalidItem = DeliveryInvalidItem(::onClearInvalidItems)
        val invalidSsuGroupItem = SsuGroupItem("")
        if (response.non_effective_goods_list != null) {
            response.non_effective_goods_list!!.forEach {
                if (it.activity_type != 15) {
                    invalidSsuGroupItem.addSubItem(InvalidSsuItem(it, placeholder, { _ ->
                        goToGoodsDetail(it)
                    }, { _ ->
                        confirmDeleteSsu(it)
                    }, { _ ->
                        goToGoodsDetailFromCard(it)
                    }, { _ ->
                        InvalidSsuSearchAction(it, this, response, deliveryInvalidItem, list)()
                    }))
                } else {
                    it.suits_detail_list?.let { detailBeans ->
                        val status = it.status == 1
                        val suitCheckedStatus =
                            ActivityGroupState.CheckAllStatus(this, status) { _, checked ->
                                onSsuChecked(it, checked)
                            }
                        // Deleting from a suit header or any of its detail rows removes the whole
                        // outer suit entry, not the single detail.
                        invalidSsuGroupItem.addSubItem(SuitHeaderItem(suitCheckedStatus, detailBeans.size, it))
                        detailBeans.forEach { detailBean ->
                            invalidSsuGroupItem.addSubItem(SuitSsuItem(detailBean, placeholder, { _ ->
                                goToGoodsDetail(detailBean)
                            }, { _ ->
                                confirmDeleteSsu(it)
                            }))
                        }
                    }
                }
                invalidSsuGroupItem.addSubItem(SpacerItem(SpaceDecoration(8)))
            }
            // A non-null but empty list builds nothing, so the section is attached only when at
            // least one invalid entry exists.
            if (response.non_effective_goods_list != null && response.non_effective_goods_list!!.isNotEmpty()) {
                deliveryInvalidItem.addSubItem(invalidSsuGroupItem)
                list.add(deliveryInvalidItem)
            }
        }
        list.add(SpacerItem(SpaceDecoration(20)))
        // Both the listener and EventBus subscribers receive the stage gift list on every
        // non-empty rebuild.
        onStageGiftListener?.onStageGiftList(response?.show_stage_gift_list)
        EventBus.getDefault().post(StageGiftEvent(response?.show_stage_gift_list))
        return list
    }

    private fun updateCheckboxEnabled() {
        val delivery = viewModel.cartList.value?.delivery_list
        // The select-all checkbox is disabled whenever there is no delivery group to select.
        val disabled = delivery == null || delivery.isEmpty()
        requireView().findViewById<TextView>(R.id.checkbox).isEnabled = !disabled
    }

    /**
     * Edit mode turns the button into a delete action and hides the totals and discount text.
     * Normal mode restores them and shows the discount line only when it has text. Both modes then
     * re-sync the checkbox and settle button.
     */
    private fun updateActionBarTitle(editMode: Boolean) {
        val actionDesc = requireView().findViewById<TextView>(R.id.actionDesc)
        if (editMode) {
            requireView().findViewById<TextView>(R.id.actionTitle).text = "删除"
            requireView().findViewById<TextView>(R.id.total).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.reference02).visibility = View.INVISIBLE
            requireView().findViewById<TextView>(R.id.deposit).visibility = View.INVISIBLE
            actionDesc.visibility = View.GONE
        } else {
            requireView().findViewById<TextView>(R.id.actionTitle).text = "去结算"
            requireView().findViewById<TextView>(R.id.total).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.reference02).visibility = View.VISIBLE
            requireView().findViewById<TextView>(R.id.deposit).visibility = View.VISIBLE
            actionDesc.visibility = if (actionDesc.text.isNullOrEmpty()) View.GONE else View.VISIBLE
        }
        requireView().findViewById<TextView>(R.id.checkbox).isSelected = checkAllStatus.isChecked()
        updateSettleButton()
    }

    /**
     * In edit mode the button is enabled whenever any row is checked. In normal mode the server
     * must also report can_settle == 1; for example, can_settle 0 with checked rows still leaves
     * it disabled and grey.
     */
    private fun updateSettleButton() {
        val checked = hasCheckedItems()
        val reset = isEditMode()
        val actionParent = requireView().findViewById<LinearLayout>(R.id.actionParent)
        if (reset) {
            actionParent.isEnabled = checked
            actionParent.setBackgroundColor(
                ViewUtils2.getColor(if (checked) com.telbevik.android.cms.R.color.color_FF6F14 else R.color.color_CCCCCC)
            )
        } else {
            val enable = viewModel.cartList.value?.can_settle == 1 && checked
            actionParent.isEnabled = enable
            actionParent.setBackgroundColor(ViewUtils2.getColor(if (enable) R.color.color_0DAF52 else R.color.color_CCCCCC))
        }
    }

    /**
     * In normal mode the server gets 1 or 0 for the group's unique_id. In edit mode a null target
     * makes updateCheckedState only recompute the aggregate boxes.
     */
    internal fun onGiftGroupChecked(bean: GiftsGroupBean, checked: Boolean) {
        if (!isEditMode()) {
            viewModel.updateItemStatus(bean.unique_id, if (checked) 1 else 0)
        } else {
            updateCheckedState(null, checked)
        }
        updateSettleButton()
    }

    /**
     * Same split as onGiftGroupChecked, keyed by the goods entry's unique_id.
     */
    internal fun onSsuChecked(bean: SSUBean, checked: Boolean) {
        if (!isEditMode()) {
            viewModel.updateItemStatus(bean.unique_id, if (checked) 1 else 0)
        } else {
            updateCheckedState(null, checked)
        }
        updateSettleButton()
    }

    /**
     * For the target DeliveryItem, every checkable row is forced to the given value and the
     * delivery takes that value. Any other delivery stays selected only if none of its checkable
     * rows is unchecked. The select-all box ends up true only when every delivery is selected, and
     * also when there is none. Example: delivery A has all rows checked and delivery B has one
     * unchecked, so A is selected, B is not, and select-all becomes false. The adapter is redrawn
     * only when some delivery box changed.
     */
    private fun updateCheckedState(target: DeliveryItem?, checked: Boolean) {
        var anyChanged = false
        var skipUpdate = true
        adapter.currentItems.forEach { cursor ->
            if (cursor is DeliveryItem) {
                val isTarget = target == cursor
                var selected = if (isTarget) checked else true
                cursor.subItems?.forEach { groupItem ->
                    groupItem.subItems?.forEach { item ->
                        when (item) {
                            is ModifiableCartItem -> {
                                if (isTarget) {
                                    item.checkStatus.setChecked(checked)
                                } else if (!item.checkStatus.isChecked()) {
                                    selected = false
                                }
                            }
                            is SuitGroupHeaderItem -> {
                                if (isTarget) {
                                    item.checkStatus.setChecked(checked)
                                } else if (!item.checkStatus.isChecked()) {
                                    selected = false
                                }
                            }
                            is CartItemWithStatus -> {
                                if (isTarget) {
                                    item.checkStatus.setChecked(checked)
                                } else if (!item.checkStatus.isChecked()) {
                                    selected = false
                                }
                            }
                        }
                    }
                }
                if (selected != cursor.checkStatus.isChecked()) {
                    cursor.checkStatus.setChecked(selected)
                    anyChanged = true
                }
                if (!selected) {
                    skipUpdate = false
                }
            }
        }

        // Updates the checkbox view and state only on a real change.
        if (skipUpdate != checkAllStatus.isChecked()) {
            requireView().findViewById<TextView>(R.id.checkbox).isSelected = skipUpdate
            checkAllStatus.setChecked(skipUpdate)
        }
        if (anyChanged) {
            adapter.notifyDataSetChanged()
        }
    }

    /**
     * Ignored in edit mode, so taps during selection never leave the page.
     */
    internal fun goToGoodsDetail(bean: SSUBean) {
        if (!isEditMode()) {
            ServiceLocator.get(IKeyCustomerGoods::class.java)!!
                .goodsDetailWithListType(bean.ssu_id, bean.sku_id, bean.list_type)
        }
    }

    /**
     * Deletion is a quantity update to 0 with the entry's list_type.
     */
    internal fun confirmDeleteSsu(bean: SSUBean) {
        showTwoButtonDialog("取消", "删除", "确认要删除此商品吗？", {}, {
            viewModel.updateNum(bean.unique_id, 0, bean.list_type)
        })
    }

    /**
     * Only single steps of +1 or -1 send a tracking event; larger jumps send none. The promotion
     * toast fires when the count moves from within promotion_goods_num to above it. With a limit
     * of 3, going from 3 to 4 toasts (3 <= 3 and 3 >= 3), going from 4 to 5 does not, and neither
     * does going from 2 to 3. The new count is always sent and true is always returned.
     */
    internal fun onSsuNumChange(ssuBean: SSUBean, olderNum: Int, currentNum: Int): Boolean {
        val spm = when (currentNum - olderNum) {
            -1 -> "n.3421.6207.0"
            1 -> "n.3421.6206.0"
            else -> null
        }
        if (spm != null) {
            val event = page.newEvent()
            event.setEventKey(spm)
            val params = TrackParams()
            params.put("ssu_id", ssuBean.ssu_id)
            event.setParams(params)
            event.send()
        }
        ssuBean.promotion_remind_info?.let { info ->
            val promotionNum = info.promotion_goods_num
            // 数量从促销数量以内加到超过促销数量时提示
            if (olderNum <= promotionNum && currentNum - 1 >= promotionNum) {
                info.over_promotion_remind?.let {
                    DialogHelper.showToast(it)
                }
            }
        }
        viewModel.updateNum(ssuBean.unique_id, currentNum, ssuBean.list_type)
        return true
    }

    /**
     * Outside edit mode, shows the limit toast, then clamps the count down to available_amount
     * truncated to an Int. For example, num 7 with an available_amount of 5.0 is updated to 5, and
     * a count already at or below the limit is left alone.
     */
    internal fun onSsuNumExceedLimit(ssuBean: SSUBean) {
        if (!isEditMode()) {
            ssuBean.status_remind_info?.out_available_amount_remind?.let {
                // toast提示
                DialogHelper.showToast(it)
            }
            ssuBean.status_remind_info?.let { info ->
                val availableAmount = info.available_amount.toInt()
                if (ssuBean.num > availableAmount) {
                    viewModel.updateNum(ssuBean.unique_id, availableAmount, ssuBean.list_type)
                }
            }
        }
    }

    /**
     * Same navigation as goToGoodsDetail, bound to the card tap of rows; a no-op in edit mode.
     */
    internal fun goToGoodsDetailFromCard(bean: SSUBean) {
        if (!isEditMode()) {
            ServiceLocator.get(IKeyCustomerGoods::class.java)!!
                .goodsDetailWithListType(bean.ssu_id, bean.sku_id, bean.list_type)
        }
    }

    /**
     * Recommend entries are deleted with a null list_type.
     */
    internal fun confirmDeleteRecommend(bean: RecommendBean) {
        showTwoButtonDialog("取消", "删除", "确认要删除此商品吗？", {}, {
            viewModel.updateNum(bean.unique_id, 0, null)
        })
    }

    /**
     * Success with message code 5020 shows the pay way popup when pay_way_list is present, and
     * returns without any other action either way. Non-empty warnings are shown as colored text in
     * a dialog whose button continues to settlement. With neither of those, settlement opens
     * directly. On failure, codes 5009 and 5040 get dialogs, any other code of 3000 or above shows
     * the message and reloads, and lower codes show nothing. Because 5009 and 5040 are checked
     * first, they never reach the 3000 branch.
     */
    private fun onSnapshot(result: SnapshotIdResult) {
        if (result.ret == 1) {
            val resultData = result.data
            if (resultData.message != null && resultData.message.code == 5020) {
                if (resultData.pay_way_list != null) {
                    showPayWayPopup(resultData.pay_way_list, resultData.message.msg)
                }
                return
            }
            val warnings = resultData.warnings
            if (warnings != null && warnings.isNotEmpty()) {
                val spannableString = SpannableStringBuilder()
                warnings.forEach {
                    val position = spannableString.length
                    spannableString.append(it.text)
                    val positionEnd = spannableString.length
                    // Any exception from parsing a warning's color falls back to color_333333 for
                    // that span only.
                    val fontColor = try {
                        Color.parseColor(it.color)
                    } catch (e: Exception) {
                        ViewUtils2.getColor(R.color.color_333333)
                    }
                    spannableString.setSpan(
                        ForegroundColorSpan(fontColor),
                        position, positionEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                }

                DialogHelper.showSingleConfirmDialog(
                    activity!!,
                    "知道了",
                    spannableString, object : DialogHelper.ConfirmListener {
                        override fun onPositiveButtonClick() {
                            navigateToSettlement()
                        }

                        override fun onNegativeButtonClick() {
                        }
                    })
                return
            }
            navigateToSettlement()
        } else {
            if (result.error.code == 5009) {
                // 重复购买
                DialogHelper.showYesNoDialog(activity, "取消", "继续购买",
                    result.error.msg,
                    object : DialogHelper.ConfirmListener {
                        override fun onPositiveButtonClick() {
                            ServiceLocator.get(IKeyCustomerOrder::class.java)!!.orderSettlement("", "")
                        }

                        override fun onNegativeButtonClick() {
                        }
                    }
                )
            } else if (result.error.code == 5040) {
                // Left-aligned dialog: continuing opens settlement with empty arguments, and going
                // back only closes the dialog.
                val builder = AlertDialogBuilder.create(context)
                val content = DialogHelper.createContent(context)
                content.setText(result.error.msg)
                builder.setContent(content)
                builder.setGravity(Gravity.START)
                val continueButton = DialogHelper.createPositiveButton(context)
                continueButton.setText("继续结算")
                continueButton.setOnClickListener { _, _ ->
                    ServiceLocator.get(IKeyCustomerOrder::class.java)!!.orderSettlement("", "")
                }
                builder.addButton(continueButton)
                val backButton = DialogHelper.createNegativeButton(context)
                backButton.setText("返回修改")
                backButton.setOnClickListener { _, _ -> }
                builder.addButton(backButton)
                builder.show()
            } else if (result.error.code >= 3000) {
                showMessage(result.error.msg)
                viewModel.refresh()
            }
        }
    }

    /**
     * Runs when edit mode toggles. It clears select-all and the checks of the listed item types
     * found in currentItems, and CartItemWithStatus rows also take the current edit mode.
     */
    private fun onResetCheck() {
        checkAllStatus.clearChecked()
        adapter.currentItems.forEach {
            when (it) {
                is ModifiableCartItem -> {
                    it.checkStatus.clearChecked()
                }
                is SuitGroupHeaderItem -> {
                    it.checkStatus.clearChecked()
                }
                is DeliveryItem -> {
                    it.checkStatus.clearChecked()
                }
                is CartItemWithStatus -> {
                    it.checkStatus.clearChecked()
                    it.setEditMode(isEditMode())
                }
            }
        }
    }

    /**
     * The activity id becomes a query parameter on the activity detail URL, which is opened with a
     * tracking key as the first argument.
     */
    internal fun onActivityClick(activityId: String) {
        val params = HashMap<String, String>()
        params["activity_id"] = activityId
        ServiceLocator.get(IKeyCustomerRouterCenter::class.java)!!
            .navigateWithUrl("n.8.1649.0", SchemeUrlUtil.composeUrl(UrlMap.activityDetailUrl, params))
    }

    /**
     * Every current item that getItemWithModifyNum reports as selected for deletion joins one
     * batch, and its size is shown in the prompt. Both buttons send a click event, and only the
     * confirming one deletes.
     */
    private fun onDeleteSelectedClick() {
        val ssuList = ArrayList<ShoppingCartParam.SSUModify>()
        adapter.currentItems.forEach { item ->
            val modify = ShoppingCartParam.getItemWithModifyNum(item, true)
            if (modify != null) {
                ssuList.add(modify)
            }
        }
        if (ssuList.isEmpty()) {
            DialogHelper.showToast("请选择商品")
            return
        }
        showTwoButtonDialog("取消", "删除", "确定删除选中的" + ssuList.size + "件商品吗？", {
            val event = TrackHelper.viewClick(requireView().findViewById<LinearLayout>(R.id.actionParent))
            event.spm("n.3421.6926.0")
            event.send()
        }, {
            val event = TrackHelper.viewClick(requireView().findViewById<LinearLayout>(R.id.actionParent))
            event.spm("n.3421.6889.0")
            event.send()
            viewModel.deleteItems(ShoppingCartParam.SSUList(ssuList))
        })
    }

    /**
     * Uses the same selection rule as onDeleteSelectedClick and stops at the first match.
     */
    private fun hasCheckedItems(): Boolean {
        adapter.currentItems.forEach { item ->
            if (ShoppingCartParam.getItemWithModifyNum(item, true) != null) {
                return true
            }
        }
        return false
    }

    private fun requestSnapshot() {
        viewModel.requestSnapshot()
    }

    private fun navigateToSettlement() {
        ServiceLocator.get(IKeyCustomerOrder::class.java)!!.orderSettlement("", "")
    }

    /**
     * Ignored in edit mode; otherwise it asks for confirmation before clearing every invalid
     * entry.
     */
    private fun onClearInvalidItems() {
        if (isEditMode()) {
            return
        }
        showTwoButtonDialogSimple("取消", "清空", "确定清空购物车中的失效商品？") {
            viewModel.clearInvalid()
        }
    }

    /**
     * A loading value other than true stops the swipe spinner, while refreshing drives the loading
     * overlay. netStat true maps to stat 1, and then the bottom bar stays hidden. A snapshot
     * always hides loading first.
     */
    private fun observeViewModel() {
        viewModel.loading.observe(viewLifecycleOwner) {
            if (it != true) {
                requireView().findViewById<SwipeRefreshLayout>(R.id.srl).isRefreshing = false
            }
        }
        viewModel.refreshing.observe(viewLifecycleOwner) {
            if (it == true) {
                showLoading()
            } else {
                hideLoading()
            }
        }
        viewModel.netStat.observe(viewLifecycleOwner) {
            val stat = if (it == true) 1 else 0
            requireView().findViewById<NetworkStatLayout>(R.id.nsErrorLayout).setStat(stat)
            //没网不显示底部 有网且cartList有值的时候显示
            setBottomBar(stat == 0 && !isResponseEmpty(viewModel.cartList.value))
        }
        viewModel.snapshot.observe(viewLifecycleOwner) {
            hideLoading()
            if (it != null) {
                onSnapshot(it)
            }
        }
        // Order matters here. reset clears select-all, the rebuild also refreshes the bottom bar,
        // and bindSummary then sets select-all from response.status, overriding the reset.
        viewModel.cartList.observe(viewLifecycleOwner) {
            if (it != null) {
                checkAllStatus.reset()
                adapter.replaceItems(buildItemList(it))
                bindCountdown(it)
                bindSummary(it)
                bindActionBar(it)
            }
        }
    }

    /**
     * The action bar listener is registered again on every emission. Toggling edit mode clears all
     * checks, relabels the bottom bar and redraws the list.
     */
    private fun bindActionBar(response: ShoppingCartListResponse) {
        view?.findViewById<ShoppingCartActionBarView>(R.id.actionBarView)?.apply {
            setShowEditButton(!response.delivery_list.isNullOrEmpty())
        }
        val showNavigationIcon = arguments?.getBoolean("SHOW_NAVIGATION_ICON", false) ?: false
        view?.findViewById<ShoppingCartActionBarView>(R.id.actionBarView)?.setupActionBar(
            showNavigationIcon,
            object : ShoppingCartActionBarView.ActionListener {
                override fun onChangeCompanyClick() {
                    onShowCompanyPopup()
                }

                override fun onEditingChanged(currentMode: Boolean) {
                    onResetCheck()
                    updateActionBarTitle(currentMode)
                    adapter.notifyDataSetChanged()
                }

                override fun onBackPressed() {
                    activity?.finish()
                }
            })
    }

    /**
     * The total shows "¥" plus total_amount, or "0.00" when it is missing. The deposit line is
     * visible only when price_desc is non-null. Freight tip rows are rebuilt from scratch each
     * time: one per delivery that has a freight_tip and a non-zero show_tip_step.
     */
    private fun bindSummary(response: ShoppingCartListResponse) {
        val allSelected = response.status == 1
        requireView().findViewById<TextView>(R.id.checkbox).isSelected = allSelected
        checkAllStatus.setChecked(allSelected)
        requireView().findViewById<TextView>(R.id.total).text = "¥${response.total_amount ?: "0.00"}"
        response?.price_desc?.also { v ->
            requireView().findViewById<TextView>(R.id.deposit).text = v
            requireView().findViewById<TextView>(R.id.deposit).visibility = View.VISIBLE
        } ?: run {
            requireView().findViewById<TextView>(R.id.deposit).visibility = View.INVISIBLE
        }
        requireView().findViewById<TextView>(R.id.reference02).visibility = View.VISIBLE
        val actionDesc = requireView().findViewById<TextView>(R.id.actionDesc)
        actionDesc.text = response.discount_amount_desc
        actionDesc.visibility =
            if (response.discount_amount_desc.isNullOrEmpty()) View.GONE else View.VISIBLE
        requireView().findViewById<LinearLayout>(R.id.llDeliveryLimit).removeAllViews()
        response.delivery_list?.forEach { bean ->
            val freightTip = bean.freight_tip
            if (freightTip != null && bean.show_tip_step != 0) {
                val view =
                    LayoutInflater.from(context).inflate(R.layout.item_cart_freight_tip, null)
                val tvContent = view.findViewById<TextView>(R.id.tvContent)
                val deliveryGo = view.findViewById<TextView>(R.id.tvCtaContent)
                val tvTitle = view.findViewById<TextView>(R.id.tvTitle)
                val freightRule = view.findViewById<ImageView>(R.id.ivNext)
                tvContent.text = freightTip.icon?.value
                tvContent.setBackgroundDrawable(
                    ViewUtils2.createShapeDrawable(
                        ViewUtils2.getColor(R.color.color_999999),
                        ViewUtils2.getColor(android.R.color.transparent),
                        ViewUtils2.getDimen(com.telbevik.android.cms.R.dimen.mc2dp),
                        1
                    )
                )
                // Tip text is rendered from HTML, and the link text color comes from the tip,
                // falling back to color_FF6F14.
                tvTitle.text = Html.fromHtml(freightTip.text)
                deliveryGo.setTextColor(
                    ViewUtils2.parseColor(
                        freightTip.link?.color,
                        ViewUtils2.getColor(com.telbevik.android.cms.R.color.color_FF6F14)
                    )
                )
                deliveryGo.text = freightTip.link?.value
                deliveryGo.setCompoundDrawablesWithIntrinsicBounds(
                    0,
                    0,
                    com.telbevik.android.cms.R.drawable.arrow_right_org,
                    0
                )
                // Tints the end arrow just set on the link text with the same link color and the
                // same fallback.
                val arrowColor = ViewUtils2.parseColorRes(
                    freightTip.link?.color,
                    com.telbevik.android.cms.R.color.color_FF6F14
                )
                deliveryGo.compoundDrawables[2]?.setColorFilter(arrowColor, PorterDuff.Mode.SRC_ATOP)
                deliveryGo.setOnClickListener {
                    freightTip.link?.app_link?.let {
                        ServiceLocator.get(IKeyCustomerRouterCenter::class.java)!!.navigateWithUrl(it)
                    }
                }
                // Only show_tip_step 2 shows the rule arrow; step 1, for example, keeps its space
                // but hides it.
                if (bean.show_tip_step == 2) {
                    freightRule.visibility = View.VISIBLE
                    freightRule.setOnClickListener { }
                } else {
                    freightRule.visibility = View.INVISIBLE
                }
                requireView().findViewById<LinearLayout>(R.id.llDeliveryLimit).addView(view)
            }
        }
    }

    /**
     * The countdown is bound only for a non-empty cart whose countdown has is_show == 1; every
     * other case hides the view.
     */
    private fun bindCountdown(response: ShoppingCartListResponse) {
        if (!isResponseEmpty(response) && response.countdown != null) {
            val countdown = response.countdown
            if (countdown != null && countdown.is_show == 1) {
                view?.findViewById<ShoppingCartCountDownView>(R.id.countDownView)
                    ?.bindCountDown(response.current_timestamp, response.countdown)
                return
            }
        }
        view?.findViewById<FrameLayout>(R.id.countDownView)?.visibility = View.GONE
    }

    /**
     * Empty only when the delivery, invalid and recommend lists are all null or empty. A null
     * response also counts as empty.
     */
    private fun isResponseEmpty(response: ShoppingCartListResponse?): Boolean {
        return response?.delivery_list.isNullOrEmpty() && response?.non_effective_goods_list.isNullOrEmpty() && response?.recommend_goods_list.isNullOrEmpty()
    }

    /**
     * The header, gift rows and footer are added only when desc is non-empty. The link's value is
     * nulled on the response bean itself before the header gets it. Each gift row reads as "name
     * xnum". Each goods entry becomes an editable row whose check reports to onSsuChecked; its
     * second callback asks to confirm a delete when the new count is below the old one and applies
     * the limit handling otherwise. A goods entry with more than one activity also gets a chooser
     * row that opens this group's activity.
     */
    private fun buildActivityGroup(bean: DeliveryBean, goodsBean: ActivityGroupBean, activityGroupItem: SsuGroupItem) {
        if (!goodsBean.desc.isNullOrEmpty()) {
            goodsBean.link?.value = null
            activityGroupItem.addSubItem(
                ActivityGroupHeaderItem(goodsBean) {
                    if (!isEditMode()) {
                        goodsBean.link?.let {
                            it.app_link?.let {
                                ServiceLocator.get(IKeyCustomerRouterCenter::class.java)!!.navigateWithUrl(it)
                            }
                        }
                    }
                })
            goodsBean.gifts?.forEach {
                activityGroupItem.addSubItem(
                    GiftsItem(
                        GiftsItem.Data(
                            it.tag,
                            "${it.name} x${it.num}",
                            goodsBean.tag
                        )
                    )
                )
            }
            activityGroupItem.addSubItem(GiftsFooterItem())
        }
        goodsBean.goods_list?.forEach {
            val allSelected = it.status == 1
            val activeGroupState = ActivityGroupState.CheckAllStatus(this, allSelected) { _, checked ->
                onSsuChecked(it, checked)
            }
            activityGroupItem.addSubItem(
                ModifiableCartItem(
                    activeGroupState, it, placeholder, ActivityGroupState.Callbacks(
                        { oldNum, newNum ->
                            onSsuNumChange(it, oldNum, newNum)
                        },
                        { oldNum, newNum ->
                            if (newNum < oldNum) {
                                confirmDeleteSsu(it)
                            } else {
                                onSsuNumExceedLimit(it)
                            }
                        }), { _ ->
                        confirmDeleteSsu(it)
                    }, { _ ->
                        goToGoodsDetailFromCard(it)
                    })
            )
            it.packages?.forEach { pack ->
                activityGroupItem.addSubItem(PackageMessageItem(pack.message))
                activityGroupItem.addSubItem(SpacerItem(SpaceDecoration(8)))
            }
            val activities = it.activity_list
            if (activities != null && activities.size > 1) {
                activityGroupItem.addSubItem(ActivityChooseWrapper(ActivityChooseItem("", "活动", "可选参与活动", "修改", 0) { _ ->
                    onActivityClick(goodsBean.activity_id)
                }))
                activityGroupItem.addSubItem(SpacerItem(SpaceDecoration(8)))
            }
        }
    }

    /**
     * Only the first goods_list entry is used as the suit. When it is missing, or its
     * suits_ssu_list is null or empty, nothing is added. The rows are, in order: a header checked
     * from status == 1, one row per inner goods entry with its package messages, and a quantity
     * row. Deleting from any inner row removes the whole outer suit.
     */
    private fun buildSuitGroup(goodsBean: ActivityGroupBean, activityGroupItem: SsuGroupItem) {
        val outerSsu = goodsBean.goods_list?.getOrNull(0) ?: return
        val innerSsu = outerSsu.suits_ssu_list ?: return
        if (innerSsu.isEmpty()) return
        val activeGroupState = ActivityGroupState.CheckAllStatus(this, outerSsu.status == 1) { _, checked ->
            onSsuChecked(outerSsu, checked)
        }
        activityGroupItem.addSubItem(SuitGroupHeaderItem(activeGroupState, goodsBean))
        innerSsu.forEach {
            activityGroupItem.addSubItem(SuitSsuItem2(it, placeholder, { _ ->
                goToGoodsDetail(it)
            }, { _ ->
                confirmDeleteSsu(outerSsu)
            }))
            it.packages?.forEach { pack ->
                activityGroupItem.addSubItem(PackageMessageItem(pack.message))
                activityGroupItem.addSubItem(SpacerItem(SpaceDecoration(8)))
            }
        }
        activityGroupItem.addSubItem(SuitNumItem(
            this, outerSsu, ActivityGroupState.Callbacks(
                { oldValue, newValue ->
                    onSsuNumChange(outerSsu, oldValue, newValue)
                },
                { oldValue, newValue ->
                    if (newValue < oldValue) {
                        confirmDeleteSsu(outerSsu)
                    } else {
                        onSsuNumExceedLimit(outerSsu)
                    }
                })))
    }

    /**
     * Hides the bottom bar and freight tips for an empty cart. When showing them, refreshes the
     * labels for the current mode.
     */
    private fun setBottomBar(notEmpty: Boolean) {
        requireView().findViewById<View>(R.id.cartBottom).visibility = if (notEmpty) View.VISIBLE else View.GONE
        requireView().findViewById<LinearLayout>(R.id.llDeliveryLimit).visibility = if (notEmpty) View.VISIBLE else View.GONE
        if (notEmpty) updateActionBarTitle(isEditMode())
    }

    /**
     * The change-store icon stays selected while the popup is open, and dismissal resets both the
     * icon and the field.
     */
    private fun onShowCompanyPopup() {
        if (addressPopup == null) {
            addressPopup = StoreSwitchPopup(context!!)
            addressPopup?.initData()
            addressPopup?.setOnDismissListener {
                addressPopup = null
                requireView().findViewById<ImageView>(R.id.ivChangeCompany).isSelected = false
            }
            requireView().findViewById<ImageView>(R.id.ivChangeCompany).isSelected = true
            addressPopup?.showAsDropDown(requireView().findViewById<TextView>(R.id.tvAddr))
        }
    }

    /**
     * Dismissing the guide stores the flag, so the onViewCreated check never shows it again. On
     * Lollipop and above, its placeholder matches the status bar height.
     */
    private fun showGuidePopup() {
        guidePopup = GuidePopup(context)
        guidePopup?.setOnDismissListener {
            MainApp.getInstance().userPrefs.isShoppingCartShowGuide().set(true)
            guidePopup = null
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            val placeholder = guidePopup!!.getPlaceholderView()
            val statusBarHeight = StatusBarUtils.getStatusBarHeight(context!!)
            val layoutParams = placeholder.layoutParams
            layoutParams.height = statusBarHeight
            placeholder.layoutParams = layoutParams
        }
        guidePopup?.showAtLocation(requireView().findViewById<SwipeRefreshLayout>(R.id.srl), Gravity.NO_GRAVITY, 0, 0)
    }

    /**
     * A pay way with repeat_settle_code 1 needs an extra confirmation before settlement. Any other
     * code goes straight to settlement with that pay way's ssu_list.
     */
    private fun showPayWayPopup(payWayList: List<PayWayBean>, msg: String) {
        PayWaySelectPopup(activity, payWayList, msg, object : PayWayDialog.PayWayListener {

            override fun onPayWaySelected(payWayBean: PayWayBean) {
                //code = 1: 弹窗提示
                if (payWayBean.repeat_settle_code == 1) {
                    DialogHelper.showYesNoDialog(activity, "取消", "继续购买",
                        payWayBean.repeat_settle_msg,
                        object : DialogHelper.ConfirmListener {
                            override fun onPositiveButtonClick() {
                                ServiceLocator.get(IKeyCustomerOrder::class.java)!!
                                    .orderSettlement("", "", payWayBean.ssu_list)
                            }

                            override fun onNegativeButtonClick() {
                            }
                        }
                    )
                } else {
                    ServiceLocator.get(IKeyCustomerOrder::class.java)!!.orderSettlement("", "", payWayBean.ssu_list)
                }
            }

        }).showAtLocation(view, Gravity.BOTTOM, 0, 0)
    }

    /**
     * The cancel button has no listener and only the confirm button runs cb1.
     */
    private fun showTwoButtonDialogSimple(btn1: String, btn2: String, title: String, cb1: () -> Unit) {
        val builder = AlertDialogBuilder.create(context)
        val content = DialogHelper.createContent(context)
        content.setText(title)
        builder.setContent(content)
        val cancelButton = DialogHelper.createNegativeButton(context)
        cancelButton.setText(btn1)
        builder.addButton(cancelButton)
        val confirmButton = DialogHelper.createConfirmButton(context)
        confirmButton.setText(btn2)
        confirmButton.setOnClickListener { _, _ -> cb1() }
        builder.addButton(confirmButton)
        builder.show()
    }

    /**
     * cb1 runs on cancel and cb2 on confirm, which lets onDeleteSelectedClick track both outcomes.
     */
    private fun showTwoButtonDialog(btn1: String, btn2: String, title: String, cb1: () -> Unit, cb2: () -> Unit) {
        val builder = AlertDialogBuilder.create(context)
        val content = DialogHelper.createContent(context)
        content.setText(title)
        builder.setContent(content)
        val cancelButton = DialogHelper.createNegativeButton(context)
        cancelButton.setText(btn1)
        cancelButton.setOnClickListener { _, _ -> cb1() }
        builder.addButton(cancelButton)
        val confirmButton = DialogHelper.createConfirmButton(context)
        confirmButton.setText(btn2)
        confirmButton.setOnClickListener { _, _ -> cb2() }
        builder.addButton(confirmButton)
        builder.show()
    }

    companion object {
        @JvmStatic
        fun newInstance(showNavigationIcon: Boolean): ShoppingCartFragment {
            val f = ShoppingCartFragment()
            val bundle = Bundle()
            bundle.putBoolean("SHOW_NAVIGATION_ICON", showNavigationIcon)
            f.arguments = bundle
            return f
        }
    }
}
