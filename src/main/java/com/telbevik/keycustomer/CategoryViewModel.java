/*
 * Loads sale categories and goods lists through a GoodsService and posts each outcome, success or
 * failure, to one of three LiveDataHolders. requestCategory loads the root level (parent "0") into
 * categoryLiveData. requestCategoryPage loads the children of a parent into pageLiveData and also
 * caches a successful result in categoryResult. requestGoods loads either a package list or a
 * paged SSU list into goodsLiveData and reads categoryResult to attach a banner, so the banner
 * depends on a category page having loaded first. Transport failures become results with ret 0 and
 * an Error of code 8888.
 */
package com.telbevik.keycustomer;

import android.app.Application;

import com.telbevik.keycustomer.bean.CategoryBase;
import com.telbevik.keycustomer.net.params.GetCategoryParam;
import com.telbevik.keycustomer.net.params.GetSearchListByC2Params;
import com.telbevik.keycustomer.net.result.AllGoodsListResult;
import com.telbevik.keycustomer.net.result.BaseResult;
import com.telbevik.keycustomer.net.result.CategoryGoodsListResult;
import com.telbevik.keycustomer.net.result.CategoryResult;
import com.telbevik.keycustomer.ui.category.entity.bean.PackageGoodsResult;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class CategoryViewModel extends ViewModelBase {
    /**
     * Last successful requestCategoryPage result; null until one succeeds, written only on
     * success, and read by requestGoods for the banner check.
     */
    public CategoryResult categoryResult;
    /**
     * Created once per view model from the default ServiceFactory; every request method goes
     * through it.
     */
    public GoodsService categoryApi = ServiceLocator.createDefault(ServiceFactory.class).create(GoodsService.class);
    public LiveDataHolder<CategoryResult> categoryLiveData = new LiveDataHolder<>();
    public LiveDataHolder<Map<String, Object>> pageLiveData = new LiveDataHolder<>();
    /**
     * Assigned in the constructor, unlike the two holders above, which are initialised at their
     * declarations.
     */
    public LiveDataHolder<AllGoodsListResult> goodsLiveData;

    public CategoryViewModel(Application application) {
        super(application);
        new LiveDataHolder<>();
        this.goodsLiveData = new LiveDataHolder<>();
    }

    /**
     * Normalizes each SKU in place. A one-entry SSU list is moved into the SKU's own field and the
     * list is emptied, with get(0) read before clear(). Two or more entries set that field to null
     * so the list is used. A null or empty list leaves the SKU untouched. Example: [a] gives field
     * a and list []; [a, b] gives field null and list [a, b]. The argument must not be null, and
     * each SSU list must be mutable.
     */
    public static void unwrapSingleSsu(List<CategoryGoodsListResult.SkuInfo> list) {
        for (CategoryGoodsListResult.SkuInfo skuInfo : list) {
            if (skuInfo.getSsu_list() != null) {
                if (skuInfo.getSsu_list().size() == 1) {
                    skuInfo.setSsuIfo(skuInfo.getSsu_list().get(0));
                    skuInfo.getSsu_list().clear();
                } else if (skuInfo.getSsu_list().size() > 1) {
                    skuInfo.setSsuIfo(null);
                }
            }
        }
    }

    /**
     * Wraps a message in an Error with the fixed code 8888, used for every locally built failure
     * below; the message may be null when a Throwable carries none.
     */
    public com.telbevik.keycustomer.domain.Error buildError(String message) {
        com.telbevik.keycustomer.domain.Error error = new com.telbevik.keycustomer.domain.Error();
        error.setMsg(message);
        error.setCode(8888);
        return error;
    }

    /**
     * Loads the root categories for listType into categoryLiveData; unlike requestCategoryPage it
     * leaves categoryResult untouched.
     */
    public void requestCategory(String listType) {
        RequestHelper.request(this.categoryApi.fetchGoodsSaleClass(new GetCategoryParam("0", listType)), new RequestCallback2<CategoryResult>() {
            @Override
            public void onRequestOk(CategoryResult categoryResult) {
                CategoryViewModel.this.categoryLiveData.postValue(categoryResult);
            }

            @Override
            public void onRequestFailure(Throwable th) {
                // The failure is turned into a result with ret 0, so observers get errors through
                // the same LiveData as data.
                CategoryResult categoryResult = new CategoryResult();
                categoryResult.setRet(0);
                categoryResult.setError(CategoryViewModel.this.buildError(th.getMessage()));
                CategoryViewModel.this.categoryLiveData.postValue(categoryResult);
            }
        });
    }

    /**
     * Loads the child categories of parentId. isLast is put into the map before the call, and the
     * result is added under "result" when the callback fires, so observers get both keys in one
     * posted map.
     */
    public void requestCategoryPage(String parentId, final boolean isLast, String listType) {
        // A new map per call keeps each response paired with its own isLast value.
        final HashMap hashMap = new HashMap();
        hashMap.put("isLast", Boolean.valueOf(isLast));
        RequestHelper.request(this.categoryApi.fetchGoodsSaleClass(new GetCategoryParam(parentId, listType)), new RequestCallback2<CategoryResult>() {
            @Override
            public void onRequestOk(CategoryResult categoryResult) {
                hashMap.put("result", categoryResult);
                // Only success updates the cache; a failure leaves any earlier categoryResult in
                // place for requestGoods.
                CategoryViewModel.this.categoryResult = categoryResult;
                CategoryViewModel.this.pageLiveData.postValue(hashMap);
            }

            @Override
            public void onRequestFailure(Throwable th) {
                CategoryResult categoryResult = new CategoryResult();
                categoryResult.setRet(0);
                categoryResult.setError(CategoryViewModel.this.buildError(th.getMessage()));
                hashMap.put("result", categoryResult);
                CategoryViewModel.this.pageLiveData.postValue(hashMap);
            }
        });
    }

    /**
     * Posts goods to goodsLiveData. For type "1" only class1Id is used. Otherwise class1Id,
     * class2Id, scoreType, listType and page go to the SSU search, with a fixed page size of 20.
     */
    public void requestGoods(final String class1Id, final String class2Id, int page, int scoreType, String listType, String type) {
        // "1" selects the package list. class1Id must then parse as a long, or parsing throws before
        // any request is sent.
        if (type != null && "1".equals(type)) {
            RequestHelper.request(this.categoryApi.fetchPackageListBySaleclass(new PackageListParams(Long.parseLong(class1Id))), new RequestCallback2<BaseResult<List<PackageGoodsResult>>>() {
                @Override
                public void onRequestOk(BaseResult<List<PackageGoodsResult>> baseResult) {
                    // Each package becomes its own SkuInfo row holding that package, and the list
                    // is marked as the last page. Example: three packages give three rows and
                    // is_last_page 1.
                    if (baseResult != null && baseResult.getData() != null && baseResult.getData().size() > 0) {
                        AllGoodsListResult allGoodsListResult = new AllGoodsListResult();
                        AllGoodsListResult.Data data = new AllGoodsListResult.Data();
                        ArrayList arrayList = new ArrayList();
                        data.setRows(arrayList);
                        for (int i3 = 0; i3 < baseResult.getData().size(); i3++) {
                            CategoryGoodsListResult.SkuInfo skuInfo = new CategoryGoodsListResult.SkuInfo();
                            skuInfo.setPackageGoodsResult(baseResult.getData().get(i3));
                            arrayList.add(skuInfo);
                        }
                        data.setIs_last_page(1);
                        allGoodsListResult.setRet(1);
                        allGoodsListResult.setData(data);
                        CategoryViewModel.this.goodsLiveData.postValue(allGoodsListResult);
                        return;
                    }
                    // A null response or an empty package list is reported as ret 0 with an
                    // empty-message error, not as an empty success.
                    AllGoodsListResult allGoodsListResult2 = new AllGoodsListResult();
                    allGoodsListResult2.setRet(0);
                    allGoodsListResult2.setError(CategoryViewModel.this.buildError(""));
                    CategoryViewModel.this.goodsLiveData.postValue(allGoodsListResult2);
                }

                @Override
                public void onRequestFailure(Throwable th) {
                    AllGoodsListResult allGoodsListResult = new AllGoodsListResult();
                    allGoodsListResult.setRet(0);
                    allGoodsListResult.setError(CategoryViewModel.this.buildError(th.getMessage()));
                    CategoryViewModel.this.goodsLiveData.postValue(allGoodsListResult);
                }
            });
        } else {
            RequestHelper.request(this.categoryApi.fetchSsuListBySaleClass(new GetSearchListByC2Params(class1Id, class2Id, scoreType, listType, page, 20)), new RequestCallback2<AllGoodsListResult>() {
                @Override
                public void onRequestOk(AllGoodsListResult allGoodsListResult) {
                    // Attach the CMS banner to the first row when the first category is the one requested.
                    if (allGoodsListResult != null && allGoodsListResult.getData() != null && allGoodsListResult.getData().getRows() != null && !allGoodsListResult.getData().getRows().isEmpty() && CategoryViewModel.this.categoryResult != null && CategoryViewModel.this.categoryResult.getData() != null && CategoryViewModel.this.categoryResult.getData().getCmsBanner() != null && CategoryViewModel.this.categoryResult.getData().getList() != null && !CategoryViewModel.this.categoryResult.getData().getList().isEmpty() && CategoryViewModel.this.categoryResult.getData().getList().get(0).getId() != null && CategoryViewModel.this.categoryResult.getData().getList().get(0).getId().equals(class2Id)) {
                        // A banner appears only after requestCategoryPage has succeeded and its
                        // first category matches class2Id.
                        allGoodsListResult.getData().getRows().get(0).setCmsBanner(CategoryViewModel.this.categoryResult.getData().getCmsBanner());
                    }
                    // The server result is posted as received, even when it is null.
                    CategoryViewModel.this.goodsLiveData.postValue(allGoodsListResult);
                }

                @Override
                public void onRequestFailure(Throwable th) {
                    AllGoodsListResult allGoodsListResult = new AllGoodsListResult();
                    allGoodsListResult.setRet(0);
                    allGoodsListResult.setError(CategoryViewModel.this.buildError(th.getMessage()));
                    CategoryViewModel.this.goodsLiveData.postValue(allGoodsListResult);
                }
            });
        }
    }
}
