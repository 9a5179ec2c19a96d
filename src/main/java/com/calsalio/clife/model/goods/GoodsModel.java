/*
 * Minimal mutable bean for a product, holding only a string id and a title. It has no equality
 * override, so two instances with the same id are not equal.
 */
package com.calsalio.clife.model.goods;

import java.io.Serializable;

/**
 * 商品
 */
public class GoodsModel implements Serializable {
    private static final long serialVersionUID = 1L;
    private String goodsId; // 商品id
    private String title; // 标题

    public String getGoodsId() {
        return goodsId;
    }

    public void setGoodsId(String goodsId) {
        this.goodsId = goodsId;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }
}
