/*
 * Lets an implementer receive a DLPlugin together with a DLPluginManager in one attach call.
 */
package com.calsalio.dynamicload.internal;

import com.calsalio.dynamicload.DLPlugin;

public interface DLAttachable {
	void attach(DLPlugin<?,?> remoteActivity, DLPluginManager pluginManager);
}
