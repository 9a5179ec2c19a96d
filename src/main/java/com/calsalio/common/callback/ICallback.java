package com.calsalio.common.callback;

/**
 * 通用回调：onSuccess(T, id) / onFailure(code, msg, id)，与 smartlink 模块的回调同一接口
 */
public interface ICallback<T> extends com.rendara.binding.ICallback<T> {
}
