package app.graphview;

import app.graphview.view.ViewPainter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

/**
 * Keeps named RealizerConfiguration objects. Each configuration holds at most one handler per
 * role, and each role is keyed by a class object.
 */
public final class PainterRegistry {
	private final RealizerConfiguration defaultConfig;
	Map configs;
	/**
	 * A live, read-only view of the keys of configs. Later adds and removes show up in it, and
	 * callers cannot change it through this set.
	 */
	Set configNames;

	/**
	 * defaultConfig is never put into configs, so "DEFAULT" is not listed by getConfigurationNames
	 * and requireConfiguration cannot find it.
	 */
	private PainterRegistry() {
		this.defaultConfig = new RealizerConfiguration("DEFAULT");
		this.configs = new HashMap();
		this.configNames = Collections.unmodifiableSet(this.configs.keySet());

	}

	/**
	 * Returns a new empty map each call. Callers fill it with role-class-to-handler entries and
	 * pass it to addConfiguration.
	 */
	public Map createMap() {
		return new HashMap();
	}

	/**
	 * An existing name is replaced. Chains that already hold the old object keep it until
	 * setConfiguration assigns the new one.
	 */
	public void addConfiguration(String string, Map map) {
		RealizerConfiguration cfg = createConfiguration(string, map);

		this.configs.put(string, cfg);
	}

	/**
	 * Returns null when the name is unknown, when clazz is not one of the role keys, or when that
	 * role was left out of the configuration. Keys are compared with ==, so a subclass of a role
	 * class does not match.
	 */
	public Object getConfiguration(String cfgName, Class clazz) {
		RealizerConfiguration config = (RealizerConfiguration) this.configs.get(cfgName);
		if (config == null) {
			return null;
		}
		// Each role class is loaded on first use and cached in a static field of PainterChain.
		// Later calls reuse the cached class.
		if (clazz == (PainterChain.nodeShapePainterClass == null ? (PainterChain.nodeShapePainterClass = PainterChain
				.loadClass("u.Q.zT")) : PainterChain.nodeShapePainterClass)) {
			return config.nodeShapePainter;
		}
		if (clazz == (PainterChain.nodeLabelModelClass == null ? (PainterChain.nodeLabelModelClass = PainterChain
				.loadClass("u.Q.NT")) : PainterChain.nodeLabelModelClass)) {
			return config.nodeLabelModel;
		}
		if (clazz == (PainterChain.handleSideTestClass == null ? (PainterChain.handleSideTestClass = PainterChain
				.loadClass("u.Q.w8")) : PainterChain.handleSideTestClass)) {
			return config.handleSideTest;
		}
		if (clazz == (PainterChain.hotSpotPainterClass == null ? (PainterChain.hotSpotPainterClass = PainterChain
				.loadClass("u.Q.Nw")) : PainterChain.hotSpotPainterClass)) {
			return config.hotSpotPainter;
		}
		if (clazz == (PainterChain.hitTestClass == null ? (PainterChain.hitTestClass = PainterChain
				.loadClass("u.Q.w5")) : PainterChain.hitTestClass)) {
			return config.hitTest;
		}
		if (clazz == (PainterChain.nodeBodyPainterClass == null ? (PainterChain.nodeBodyPainterClass = PainterChain
				.loadClass("u.Q.zZ")) : PainterChain.nodeBodyPainterClass)) {
			return config.nodeBodyPainter;
		}
		if (clazz == (PainterChain.nodeDecoratorClass == null ? (PainterChain.nodeDecoratorClass = PainterChain
				.loadClass("u.Q.ho")) : PainterChain.nodeDecoratorClass)) {
			return config.nodeDecorator;
		}
		if (clazz == (PainterChain.edgeStylePainterClass == null ? (PainterChain.edgeStylePainterClass = PainterChain
				.loadClass("u.Q.UC")) : PainterChain.edgeStylePainterClass)) {
			return config.edgeStylePainter;
		}
		if (clazz == (PainterChain.arrowPainterClass == null ? (PainterChain.arrowPainterClass = PainterChain
				.loadClass("u.Q.kZ")) : PainterChain.arrowPainterClass)) {
			return config.arrowPainter;
		}
		if (clazz == (PainterChain.portPainterClass == null ? (PainterChain.portPainterClass = PainterChain
				.loadClass("u.Q.Uk")) : PainterChain.portPainterClass)) {
			return config.portPainter;
		}
		if (clazz == (PainterChain.selectionPainterClass == null ? (PainterChain.selectionPainterClass = PainterChain
				.loadClass("u.Q.ND")) : PainterChain.selectionPainterClass)) {
			return config.selectionPainter;
		}
		if (clazz == (PainterChain.viewPainterClass == null ? (PainterChain.viewPainterClass = PainterChain
				.loadClass("u.Q.u.t")) : PainterChain.viewPainterClass)) {
			return config.viewPainter;
		}
		if (clazz == (PainterChain.edgeLabelPainterClass == null ? (PainterChain.edgeLabelPainterClass = PainterChain
				.loadClass("u.Q.zY")) : PainterChain.edgeLabelPainterClass)) {
			return config.edgeLabelPainter;
		}
		if (clazz == (PainterChain.realizerChangeHandlerClass == null ? (PainterChain.realizerChangeHandlerClass = PainterChain
				.loadClass("u.Q.Di")) : PainterChain.realizerChangeHandlerClass)) {
			return config.realizerChangeHandler;
		}
		if (clazz == (PainterChain.nodeLayoutHandlerClass == null ? (PainterChain.nodeLayoutHandlerClass = PainterChain
				.loadClass("u.Q.U1")) : PainterChain.nodeLayoutHandlerClass)) {
			return config.nodeLayoutHandler;
		}
		if (clazz == (PainterChain.edgeRouterClass == null ? (PainterChain.edgeRouterClass = PainterChain
				.loadClass("u.Q.hx")) : PainterChain.edgeRouterClass)) {
			return config.edgeRouter;
		}
		if (clazz == (PainterChain.nodeTooltipPainterClass == null ? (PainterChain.nodeTooltipPainterClass = PainterChain
				.loadClass("u.Q.kP")) : PainterChain.nodeTooltipPainterClass)) {
			return config.nodeTooltipPainter;
		}

		return null;
	}

	RealizerConfiguration getDefaultConfiguration() {
		return this.defaultConfig;
	}

	/**
	 * Unlike getConfiguration, this never returns null. An unknown name throws
	 * IllegalArgumentException, and the message quotes the name.
	 */
	RealizerConfiguration requireConfiguration(String string) {
		RealizerConfiguration c = (RealizerConfiguration) this.configs.get(string);
		if (c == null) {
			throw new IllegalArgumentException(
					(new StringBuffer()).append("Given configuration for GenericNodeRealizer does not exist: \"")
							.append(string).append("\"").toString());
		}
		return c;
	}

	/**
	 * An unknown name throws before the chain is touched. Notification runs only when the
	 * configuration object actually changes, so setting the current one again does nothing.
	 */
	public void setConfiguration(PainterChain painterChain, String string) {
		RealizerConfiguration c = requireConfiguration(string);
		if (painterChain.configuration != c) {
			painterChain.configuration = c;
			notifyChange(painterChain);
		}
	}

	public Set getConfigurationNames() {
		return this.configNames;
	}

	/**
	 * Chains still using the removed configuration keep it. Removing a name that is not present
	 * does nothing.
	 */
	public void removeConfiguration(String string) {
		this.configs.remove(string);
	}

	/**
	 * The chain's configuration must be non-null. Its change handler, if any, runs first, then
	 * painters and state are refreshed.
	 */
	static void notifyChange(PainterChain painterChain) {
		RealizerChangeHandler changeHandler = painterChain.configuration.realizerChangeHandler;
		if (changeHandler != null) {
			changeHandler.onConfigurationChanged(painterChain);
		}

		painterChain.updatePainters();
		painterChain.updateState();
	}

	/**
	 * The configuration built here is not registered. It is absent from getConfigurationNames, and
	 * setConfiguration cannot select it by name.
	 */
	static void assignConfiguration(PainterChain painterChain, String cfgname, Map map) {
		painterChain.configuration = createConfiguration(cfgname, map);
		notifyChange(painterChain);
	}

	/**
	 * Roles missing from the map stay null, and keys that are not role classes are ignored. A
	 * value of the wrong type for its key throws ClassCastException.
	 */
	private static RealizerConfiguration createConfiguration(String cfgName, Map map) {
		RealizerConfiguration result = new RealizerConfiguration(cfgName);
		result.nodeShapePainter = (NodeShapePainter) map
				.get(PainterChain.nodeShapePainterClass == null ? (PainterChain.nodeShapePainterClass = PainterChain
						.loadClass("u.Q.zT")) : PainterChain.nodeShapePainterClass);
		result.nodeLabelModel = (NodeLabelModel) map
				.get(PainterChain.nodeLabelModelClass == null ? (PainterChain.nodeLabelModelClass = PainterChain
						.loadClass("u.Q.NT")) : PainterChain.nodeLabelModelClass);
		result.handleSideTest = (HandleSideTest) map
				.get(PainterChain.handleSideTestClass == null ? (PainterChain.handleSideTestClass = PainterChain
						.loadClass("u.Q.w8")) : PainterChain.handleSideTestClass);
		result.hotSpotPainter = (HotSpotPainter) map
				.get(PainterChain.hotSpotPainterClass == null ? (PainterChain.hotSpotPainterClass = PainterChain
						.loadClass("u.Q.Nw")) : PainterChain.hotSpotPainterClass);
		result.hitTest = (HitTest) map.get(
				PainterChain.hitTestClass == null ? (PainterChain.hitTestClass = PainterChain.loadClass("u.Q.w5"))
						: PainterChain.hitTestClass);
		result.nodeBodyPainter = (NodeBodyPainter) map
				.get(PainterChain.nodeBodyPainterClass == null ? (PainterChain.nodeBodyPainterClass = PainterChain
						.loadClass("u.Q.zZ")) : PainterChain.nodeBodyPainterClass);
		result.nodeDecorator = (NodeDecorator) map
				.get(PainterChain.nodeDecoratorClass == null ? (PainterChain.nodeDecoratorClass = PainterChain
						.loadClass("u.Q.ho")) : PainterChain.nodeDecoratorClass);
		result.edgeStylePainter = (EdgeStylePainter) map
				.get(PainterChain.edgeStylePainterClass == null ? (PainterChain.edgeStylePainterClass = PainterChain
						.loadClass("u.Q.UC")) : PainterChain.edgeStylePainterClass);
		result.arrowPainter = (ArrowPainter) map
				.get(PainterChain.arrowPainterClass == null ? (PainterChain.arrowPainterClass = PainterChain
						.loadClass("u.Q.kZ")) : PainterChain.arrowPainterClass);
		result.portPainter = (PortPainter) map
				.get(PainterChain.portPainterClass == null ? (PainterChain.portPainterClass = PainterChain
						.loadClass("u.Q.Uk")) : PainterChain.portPainterClass);
		result.selectionPainter = (SelectionPainter) map
				.get(PainterChain.selectionPainterClass == null ? (PainterChain.selectionPainterClass = PainterChain
						.loadClass("u.Q.ND")) : PainterChain.selectionPainterClass);
		result.viewPainter = (ViewPainter) map
				.get(PainterChain.viewPainterClass == null ? (PainterChain.viewPainterClass = PainterChain
						.loadClass("u.Q.u.t")) : PainterChain.viewPainterClass);
		result.edgeLabelPainter = (EdgeLabelPainter) map
				.get(PainterChain.edgeLabelPainterClass == null ? (PainterChain.edgeLabelPainterClass = PainterChain
						.loadClass("u.Q.zY")) : PainterChain.edgeLabelPainterClass);
		result.realizerChangeHandler = (RealizerChangeHandler) map
				.get(PainterChain.realizerChangeHandlerClass == null ? (PainterChain.realizerChangeHandlerClass = PainterChain
						.loadClass("u.Q.Di")) : PainterChain.realizerChangeHandlerClass);
		result.nodeLayoutHandler = (NodeLayoutHandler) map
				.get(PainterChain.nodeLayoutHandlerClass == null ? (PainterChain.nodeLayoutHandlerClass = PainterChain
						.loadClass("u.Q.U1")) : PainterChain.nodeLayoutHandlerClass);
		result.edgeRouter = (EdgeRouter) map.get(PainterChain.edgeRouterClass == null
				? (PainterChain.edgeRouterClass = PainterChain.loadClass("u.Q.hx")) : PainterChain.edgeRouterClass);
		result.nodeTooltipPainter = (NodeTooltipPainter) map.get(PainterChain.nodeTooltipPainterClass == null
				? (PainterChain.nodeTooltipPainterClass = PainterChain.loadClass("u.Q.kP"))
				: PainterChain.nodeTooltipPainterClass);

		return result;
	}

	/* synthetic */ PainterRegistry(Placeholder access) {
		// Runs the private constructor, so defaultConfig and the empty map are set up the same
		// way.
		this();

	}
}
