package com.calsalio.clife.model.goods;

import java.io.Serializable;

/**
 * 商品
 */
public class GoodsModel implements Serializable {
    private static final long serialVersionUID = 1L;
}
