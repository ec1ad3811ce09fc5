/*
 * Action provider holding one label and one link, both fixed at construction.
 */
package com.intellij.ide.notification.action;

import com.intellij.ide.notification.model.ActionProvider;

class ActionTextLink implements ActionProvider {
	final String actionText;
	final String actionLink;

	ActionTextLink(final String actionText, final String actionLink) {
		this.actionText = actionText;
		this.actionLink = actionLink;
	}

	/**
	 * Ignores the time argument, so each call returns the constructor's text.
	 */
	@Override
	public String getText(final long time) {
		return this.actionText;
	}

	@Override
	public String getLink(final long time) {
		return this.actionLink;
	}
}
