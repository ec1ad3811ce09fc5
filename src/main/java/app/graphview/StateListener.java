package app.graphview;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Change listener that reacts only once an editor stops editing; it detaches itself, and
 * signals the router only for the router's current editor.
 */
final class StateListener implements ChangeListener {
	private final Router2 router;

	StateListener(Router2 router) {
		this.router = router;
	}

	public void stateChanged(ChangeEvent e) {
		StateSource source = (StateSource) e.getSource();
		if (!source.isEditing()) {
			source.removeChangeListener(this);
			if (source == router.currentSource) {
				if (!router.currentSource.isEditing())
					router.onStateReady();
			}
		}
	}
}
