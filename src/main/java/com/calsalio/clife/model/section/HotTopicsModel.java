/*
 * Empty TopicsModel subclass with exactly the same fields as TopicsModel.
 */
package com.calsalio.clife.model.section;

/**
 * 热门话题
 */
public class HotTopicsModel extends TopicsModel {
    private static final long serialVersionUID = 1L;
}
