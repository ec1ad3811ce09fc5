/*
 * Callback contract for application setup, plus a tick hook that does nothing unless overridden.
 */
package com.intellij.ide.notification.action;

import com.intellij.openapi.application.Application;

public interface ApplicationInitializer {
	void setup(final Application application);
	default void onTick(final long time) {

	}
}
