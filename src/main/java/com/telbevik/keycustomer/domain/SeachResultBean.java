/*
 * Groups a search result for display: matched extension ids, keywords, the sku list and the
 * accurate prompt state, all using types nested in SearchKeyWordResult. It also holds a
 * BottomCartInfoWidget reference and a nullable show_need_good value. Unlike most classes here, it
 * is not Serializable.
 */
package com.telbevik.keycustomer.domain;

import com.telbevik.keycustomer.ui.search.entity.SearchKeyWordResult;
import com.telbevik.keycustomer.view.widget.BottomCartInfoWidget;

import java.util.List;

public class SeachResultBean {

    private List<SearchKeyWordResult.ExtensionIdsBean> idList;
    private List<String> keyWords;
    private List<SearchKeyWordResult.SkuListBean> seachSkuList;
    private SearchKeyWordResult.AccuratePromptBean seachState;

    public BottomCartInfoWidget getShoppingCart() {
        return shoppingCart;
    }

    public void setShoppingCart(BottomCartInfoWidget shoppingCart) {
        this.shoppingCart = shoppingCart;
    }

    /**
     * Declared after its accessors, which Java allows. The widget reference itself is stored, so
     * this object keeps that widget reachable while it lives.
     */
    private BottomCartInfoWidget shoppingCart;
    /**
     * Boxed Integer, so it can be null. Unboxing a null value to int throws NullPointerException.
     */
    private Integer show_need_good;

    public List<SearchKeyWordResult.ExtensionIdsBean> getIdList() {
        return idList;
    }

    public void setIdList(List<SearchKeyWordResult.ExtensionIdsBean> idList) {
        this.idList = idList;
    }

    public List<String> getKeyWords() {
        return keyWords;
    }

    public void setKeyWords(List<String> keyWords) {
        this.keyWords = keyWords;
    }

    public List<SearchKeyWordResult.SkuListBean> getSeachSkuList() {
        return seachSkuList;
    }

    public void setSeachSkuList(List<SearchKeyWordResult.SkuListBean> seachSkuList) {
        this.seachSkuList = seachSkuList;
    }

    public SearchKeyWordResult.AccuratePromptBean getSeachState() {
        return seachState;
    }

    public void setSeachState(SearchKeyWordResult.AccuratePromptBean seachState) {
        this.seachState = seachState;
    }

    public Integer getShow_need_good() {
        return show_need_good;
    }

    public void setShow_need_good(Integer show_need_good) {
        this.show_need_good = show_need_good;
    }



}
