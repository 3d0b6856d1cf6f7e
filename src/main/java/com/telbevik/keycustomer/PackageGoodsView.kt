/*
 * Shows one package deal: its name, kind count, total price, child goods rows and a cart quantity
 * control, and turns taps on that control into cart changes. bindPackage fills the views and
 * refreshes the status remind from CartRemindManager. It then reuses or rebuilds the child rows
 * and greys the price, swapping the control for an unable icon, when the package cannot be bought.
 * A number tap opens a NumberPickerDialog whose confirm callback reaches onConfirm, which compares
 * the picked count with the cart count. The plus, minus and confirm paths share statusRemindInfo
 * and goodsCommonInfo and send them inside each ShoppingCartItem.
 */
package com.telbevik.keycustomer

import android.content.Context
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.telbevik.android.cms.R
import com.telbevik.keycustomer.domain.PromotionRemindInfo
import com.telbevik.keycustomer.domain.PurchasePriceRemindInfo
import com.telbevik.keycustomer.domain.ShoppingCartItem
import com.telbevik.keycustomer.domain.StatusRemindInfo
import com.telbevik.keycustomer.ui.category.entity.bean.CategoryGoodsSsuList
import com.telbevik.keycustomer.ui.category.entity.bean.GoodsCommonInfo
import com.telbevik.keycustomer.ui.category.entity.bean.PackageGoodsResult
import com.telbevik.keycustomer.view.ScrollLinearLayoutManager
import com.telbevik.keycustomer.view.widget.ShoppingCartOperationView
import androidx.core.content.ContextCompat

class PackageGoodsView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    NumberPickerDialog.NumberInputListener<PackageGoodsResult> {
    /**
     * Holds one CategoryPackageChildItem per ssu; its item count decides whether bindPackage
     * reuses rows or rebuilds them.
     */
    private val adapter: ItemAdapter<AdapterItem<*>?> = ItemAdapter<AdapterItem<*>?>(null)
    private val shopcartEngine: CartRemindManager by lazy { CartRemindManager.getInstance() }
    /**
     * Replaced by the cart manager's remind when one exists for the package, otherwise filled in
     * place from the package fields.
     */
    private var statusRemindInfo = StatusRemindInfo()
    /**
     * A single instance reused for every cart item built here; its uniqueId and statusRemindInfo
     * are overwritten before each use.
     */
    private val goodsCommonInfo =
        GoodsCommonInfo("", statusRemindInfo, PromotionRemindInfo(), PurchasePriceRemindInfo())
    private var listType: String = ""

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_category_package, this)
        val layoutManager: ScrollLinearLayoutManager = ScrollLinearLayoutManager(context)
        layoutManager.setOrientation(RecyclerView.VERTICAL)
        layoutManager.setScrollEnabled(false)
        view.findViewById<RecyclerView>(R.id.rvPackageSsu)!!.setLayoutManager(layoutManager)
        view.findViewById<RecyclerView>(R.id.rvPackageSsu)!!.setAdapter(adapter)
    }

    /**
     * GONE rather than INVISIBLE, so an empty field takes no space in the layout.
     */
    private fun setTextOrHide(text: String?, textView: TextView) {
        if (text.isNullOrEmpty()) {
            textView.visibility = View.GONE
        } else {
            textView.text = text
            textView.visibility = View.VISIBLE
        }
    }

    /**
     * The cart manager's remind for this uniqueId wins. Without one, available_amount comes from
     * packageCanBuyNum, and goods_status is 1 only when packageStatus is 1, else 101; for example,
     * packageStatus 2 gives 101.
     */
    private fun updateRemindInfo(packageGoodsResult: PackageGoodsResult?) {
        val statusRemindInfo = CartRemindManager.getStatusRemind(packageGoodsResult?.uniqueId)
        if (statusRemindInfo != null) {
            this.statusRemindInfo = statusRemindInfo
            goodsCommonInfo.uniqueId = packageGoodsResult?.uniqueId ?: ""
        } else {
            this.statusRemindInfo.available_amount = packageGoodsResult?.packageCanBuyNum ?: 0
            this.statusRemindInfo.goods_status =
                if (packageGoodsResult == null || packageGoodsResult.packageStatus != 1) 101 else 1
            goodsCommonInfo.statusRemindInfo = this.statusRemindInfo
            goodsCommonInfo.uniqueId = packageGoodsResult!!.uniqueId
        }
    }

    /**
     * The view may be bound again with new data, so every view state set here is set in both
     * branches rather than only on first bind.
     */
    fun bindPackage(packageGoodsResult: PackageGoodsResult, listType: String) {
        this.listType = listType
        if (TextUtils.isEmpty(packageGoodsResult.packageName)) {
            findViewById<TextView>(R.id.tvPackageName)!!.visibility = GONE
        } else {
            findViewById<TextView>(R.id.tvPackageName)!!.text = packageGoodsResult.packageName
            findViewById<TextView>(R.id.tvPackageName)!!.visibility = VISIBLE
        }
        setTextOrHide(packageGoodsResult.packageName, findViewById<TextView>(R.id.tvPackageName)!!)
        var packageKindStr = ""
        val packageKind = packageGoodsResult.packageGoodsKind
        // For example, packageGoodsKind 3 gives "共 3 类商品", while 0 or less leaves the string empty
        // so the row is hidden.
        if (packageKind > 0) {
            packageKindStr = "共 $packageKind 类商品"
        }
        setTextOrHide(packageKindStr, findViewById<TextView>(R.id.tvPackageKind)!!)
        setTextOrHide(packageGoodsResult.packageTotalPrice, findViewById<TextView>(R.id.tvPackagePrice)!!)
        updateRemindInfo(packageGoodsResult)
        // A null ssuList leaves the existing rows untouched.
        packageGoodsResult.ssuList?.let { ssuList ->
            if (ssuList.size == adapter.getItemCount()) {
                // 数量一致时复用已有 Item，只更新数据
                for (index in ssuList.indices) {
                    val item: AdapterItem<*>? = adapter.getItem(index)
                    if (item is CategoryPackageChildItem) {
                        val ssu: CategoryGoodsSsuList = ssuList[index]
                        // If a row has no listener, it keeps its previous data.
                        item.getListener()?.bind(ssu, packageGoodsResult.packageStatus,
                            packageGoodsResult.packageCanBuyNum
                        )
                    }
                }
            } else {
                // Otherwise the rows are rebuilt, each carrying the package status, buyable count
                // and list type.
                adapter.clear()
                for (ssu in ssuList) {
                    adapter.addItem(CategoryPackageChildItem(ssu, packageGoodsResult.packageStatus,
                            packageGoodsResult.packageCanBuyNum, listType)
                    )
                }
            }
        }
        // Status 2 or a buyable count of 0 marks the package unavailable. The control is made
        // INVISIBLE, keeping its space, while ivUnableAdd takes its place.
        if (packageGoodsResult.packageStatus == 2 || packageGoodsResult.packageCanBuyNum == 0) {
            findViewById<TextView>(R.id.tvPackagePriceTip)!!.setTextColor(ContextCompat.getColor(context, R.color.color_bfbfbf))
            findViewById<TextView>(R.id.tvPackagePriceTip1)!!.setTextColor(ContextCompat.getColor(context, R.color.color_bfbfbf))
            findViewById<TextView>(R.id.tvPackagePrice)!!.setTextColor(ContextCompat.getColor(context, R.color.color_bfbfbf))

            findViewById<ShoppingCartOperationView>(R.id.shoppingCartOperation)!!.setVisibility(INVISIBLE)
            findViewById<ImageView>(R.id.ivUnableAdd)!!.setVisibility(VISIBLE)
        } else {
            findViewById<TextView>(R.id.tvPackagePriceTip)!!.setTextColor(ContextCompat.getColor(context, R.color.color_262626))
            findViewById<TextView>(R.id.tvPackagePriceTip1)!!.setTextColor(ContextCompat.getColor(context, R.color.color_ff7605))
            findViewById<TextView>(R.id.tvPackagePrice)!!.setTextColor(ContextCompat.getColor(context, R.color.color_ff7605))

            findViewById<ShoppingCartOperationView>(R.id.shoppingCartOperation)!!.setVisibility(VISIBLE)
            findViewById<ImageView>(R.id.ivUnableAdd)!!.setVisibility(GONE)
        }
        val goodsNumView = findViewById<ShoppingCartOperationView>(R.id.shoppingCartOperation)!!;
        goodsNumView.useAlternateLayout()
        // The count comes from the cart manager by uniqueId, not from the package data. For
        // example, with available_amount 5 and num 5 the add button gets true; with
        // available_amount -1 and num 3 it gets false.
        val num: Int = CartRemindManager.getGoodsNum(packageGoodsResult.uniqueId)
        // The add button is passed true once the cart count reaches the available amount (-1: no
        // limit) or the 99999 ceiling, and false below both.
        if ((statusRemindInfo!!.available_amount != -1 && num >= statusRemindInfo!!.available_amount) || num >= 99999) {
            goodsNumView.setAddEnabled(true)
        } else {
            goodsNumView.setAddEnabled(false)
        }

        // The stock remind shows only once the package is in the cart, and an empty remind hides
        // the view.
        if (num > 0) {
            setTextOrHide(statusRemindInfo!!.stock_remind,
                findViewById<TextView>(R.id.tvStockRemind)!!
            )
        } else {
            findViewById<TextView>(R.id.tvStockRemind)!!.visibility = GONE
        }
        goodsNumView.setNum(num)

        goodsNumView.setOnShoppingCartOperationClickListener(object :
            ShoppingCartOperationView.OnShoppingCartOperationClickListener {
            // The picker starts at the current cart count and reports back to this view's
            // onConfirm.
            override fun onNumberClick(view: View) {
                val pickerDialog = NumberPickerDialog(
                    context,
                    this@PackageGoodsView,
                    packageGoodsResult,
                    CartRemindManager.getGoodsNum(packageGoodsResult.uniqueId)
                )
                pickerDialog.showAtLocation(this@PackageGoodsView, Gravity.NO_GRAVITY, 0, 0)
            }

            override fun onPlusClick(view: View) {
                // For example, with available_amount 3 and a cart count of 3, newNum is 4, which
                // exceeds the limit. The remind is toasted if set, and the cart is not touched.
                val newNum = CartRemindManager.getGoodsNum(packageGoodsResult.uniqueId) + 1

                if (statusRemindInfo!!.available_amount != -1 && newNum > statusRemindInfo!!.available_amount) {
                    statusRemindInfo!!.out_available_amount_remind?.let { ToastUtils.showToastText(it) }
                    return
                }
                goodsCommonInfo.statusRemindInfo = statusRemindInfo
                val item = ShoppingCartItem(newNum, goodsCommonInfo, listType)

                // The fly-to-cart animation runs only when the add succeeds. Without a cart view
                // reference, the target stays at window location 0,0.
                if (shopcartEngine!!.tryAddItem(item)) {
                    val shopCarLocation = IntArray(2)
                    if (WindowLocation.getCartViewRef() != null) {
                        WindowLocation.getCartView()!!.getLocationInWindow(shopCarLocation)
                    }
                    AnimationHelper.startCartAnimation(view, context, shopCarLocation)
                }
            }

            override fun onMinusClick(view: View) {
                // One less than the current cart count is handed to clampItemNum, which applies
                // the change.
                var newNum = CartRemindManager.getGoodsNum(packageGoodsResult.uniqueId) - 1
                // 数量上限为 99999
                if (newNum > 99999) {
                    newNum = 99999;
                }
                goodsCommonInfo.statusRemindInfo = statusRemindInfo
                val item = ShoppingCartItem(newNum, goodsCommonInfo, listType)
                this@PackageGoodsView.shopcartEngine!!.clampItemNum(item)
            }
        })
    }

    /**
     * data is the package that was given to the picker in onNumberClick.
     */
    override fun onConfirm(
        picker: NumberPickerDialog<*>?,
        data: PackageGoodsResult?,
        num: Int
    ) {
        // Over the available amount (-1: no limit), a toast is shown and the cart is left
        // unchanged, with the default text when no remind is set.
        if (statusRemindInfo!!.available_amount != -1 && num > statusRemindInfo!!.available_amount) {
            ToastUtils.showToastText(
                statusRemindInfo?.out_available_amount_remind ?: "超出可购买数量"
            )
            return
        }
        goodsCommonInfo.statusRemindInfo = statusRemindInfo
        val item = ShoppingCartItem(num, goodsCommonInfo, listType)

        // For example, a cart count of 5 and a pick of 3 clamps the item down and closes the
        // picker. A cart count of 2 and a pick of 4 tries an add and closes the picker only if it
        // succeeds, so a failed add leaves it open. Equal counts just close it.
        val numInCart = CartRemindManager.getGoodsNum(data?.uniqueId)
        if (numInCart > num) {
            this.shopcartEngine!!.clampItemNum(item)
            picker!!.dismiss()
        } else if (numInCart < num) {
            if (this.shopcartEngine!!.tryAddItem(item)) {
                picker!!.dismiss()
            }
        } else if (numInCart == num) {
            picker!!.dismiss()
        }
    }

    /**
     * Cancelling leaves the cart unchanged.
     */
    override fun onCancelClick() {
    }
}
