/*
 * Generic result callback; success and failure both also pass an int id.
 */
package com.rendara.binding;

public interface ICallback<T> {
	public void onSuccess(T result, int id);

	public void onFailure(int code, String message, int id);
}
