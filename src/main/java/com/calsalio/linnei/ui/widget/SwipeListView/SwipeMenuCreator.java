/*
 * Callback that fills in a SwipeMenu passed to create.
 */
package com.calsalio.linnei.ui.widget.SwipeListView;

public interface SwipeMenuCreator {

	void create(SwipeMenu menu);
}
