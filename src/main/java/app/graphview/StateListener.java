package app.graphview;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

/**
 * Change listener that reacts only once a source stops being ready; it detaches itself, and
 * signals the router only for the router's current source.
 */
final class StateListener implements ChangeListener {
	private final Router2 router;

	StateListener(Router2 router) {
		this.router = router;
	}

	public void stateChanged(ChangeEvent e) {
		StateSource source = (StateSource) e.getSource();
		if (!source.isReady()) {
			source.removeStateListener(this);
			if (source == router.currentSource) {
				if (!router.currentSource.isReady())
					router.onStateReady();
			}
		}
	}
}
