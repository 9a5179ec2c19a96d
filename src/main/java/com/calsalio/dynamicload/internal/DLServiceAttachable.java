/*
 * Lets an implementer receive a DLServicePlugin together with a DLPluginManager in one attach
 * call.
 */
package com.calsalio.dynamicload.internal;

import com.calsalio.dynamicload.DLServicePlugin;

public interface DLServiceAttachable {
	void attach(DLServicePlugin remoteService, DLPluginManager pluginManager);
}
