/*
 * Binding progress listener whose finish call takes any number of T results, including none.
 */
package com.rendara.binding;

public abstract interface OnBindListener<T>
{
  public abstract void onBindProgress(int progress);
  
  public abstract void onFinish(T... results);
}
