/*
 * Scan progress listener; onDiscover accepts any number of T devices, including none.
 */
package com.rendara.binding;

public abstract interface OnScanListener<T>
{
  public abstract void onScanProgress(int progress);
  
  public abstract void onDiscover(T... devices);
}
