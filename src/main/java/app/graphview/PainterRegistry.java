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
	public void addConfiguration(String configName, Map map) {
		RealizerConfiguration cfg = createConfiguration(configName, map);

		this.configs.put(configName, cfg);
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
		if (clazz == (PainterChain.nodeShapePainterClass == null ? (PainterChain.nodeShapePainterClass = PortAdapter
				.loadClass("app.graphview.NodeShapePainter")) : PainterChain.nodeShapePainterClass)) {
			return config.nodeShapePainter;
		}
		if (clazz == (PainterChain.nodeLabelModelClass == null ? (PainterChain.nodeLabelModelClass = PortAdapter
				.loadClass("app.graphview.NodeLabelModel")) : PainterChain.nodeLabelModelClass)) {
			return config.nodeLabelModel;
		}
		if (clazz == (PainterChain.handleSideTestClass == null ? (PainterChain.handleSideTestClass = PortAdapter
				.loadClass("app.graphview.HandleSideTest")) : PainterChain.handleSideTestClass)) {
			return config.handleSideTest;
		}
		if (clazz == (PainterChain.hotSpotPainterClass == null ? (PainterChain.hotSpotPainterClass = PortAdapter
				.loadClass("app.graphview.HotSpotPainter")) : PainterChain.hotSpotPainterClass)) {
			return config.hotSpotPainter;
		}
		if (clazz == (PainterChain.hitTestClass == null ? (PainterChain.hitTestClass = PortAdapter
				.loadClass("app.graphview.HitTest")) : PainterChain.hitTestClass)) {
			return config.hitTest;
		}
		if (clazz == (PainterChain.nodeBodyPainterClass == null ? (PainterChain.nodeBodyPainterClass = PortAdapter
				.loadClass("app.graphview.NodeBodyPainter")) : PainterChain.nodeBodyPainterClass)) {
			return config.nodeBodyPainter;
		}
		if (clazz == (PainterChain.nodeDecoratorClass == null ? (PainterChain.nodeDecoratorClass = PortAdapter
				.loadClass("app.graphview.NodeDecorator")) : PainterChain.nodeDecoratorClass)) {
			return config.nodeDecorator;
		}
		if (clazz == (PainterChain.edgeStylePainterClass == null ? (PainterChain.edgeStylePainterClass = PortAdapter
				.loadClass("app.graphview.EdgeStylePainter")) : PainterChain.edgeStylePainterClass)) {
			return config.edgeStylePainter;
		}
		if (clazz == (PainterChain.arrowPainterClass == null ? (PainterChain.arrowPainterClass = PortAdapter
				.loadClass("app.graphview.ArrowPainter")) : PainterChain.arrowPainterClass)) {
			return config.arrowPainter;
		}
		if (clazz == (PainterChain.portPainterClass == null ? (PainterChain.portPainterClass = PortAdapter
				.loadClass("app.graphview.PortPainter")) : PainterChain.portPainterClass)) {
			return config.portPainter;
		}
		if (clazz == (PainterChain.selectionPainterClass == null ? (PainterChain.selectionPainterClass = PortAdapter
				.loadClass("app.graphview.SelectionPainter")) : PainterChain.selectionPainterClass)) {
			return config.selectionPainter;
		}
		if (clazz == (PainterChain.viewPainterClass == null ? (PainterChain.viewPainterClass = PortAdapter
				.loadClass("app.graphview.view.ViewPainter")) : PainterChain.viewPainterClass)) {
			return config.viewPainter;
		}
		if (clazz == (PainterChain.edgeLabelPainterClass == null ? (PainterChain.edgeLabelPainterClass = PortAdapter
				.loadClass("app.graphview.EdgeLabelPainter")) : PainterChain.edgeLabelPainterClass)) {
			return config.edgeLabelPainter;
		}
		if (clazz == (PainterChain.realizerChangeHandlerClass == null ? (PainterChain.realizerChangeHandlerClass = PortAdapter
				.loadClass("app.graphview.RealizerChangeHandler")) : PainterChain.realizerChangeHandlerClass)) {
			return config.realizerChangeHandler;
		}
		if (clazz == (PainterChain.nodeLayoutHandlerClass == null ? (PainterChain.nodeLayoutHandlerClass = PortAdapter
				.loadClass("app.graphview.NodeLayoutHandler")) : PainterChain.nodeLayoutHandlerClass)) {
			return config.nodeLayoutHandler;
		}
		if (clazz == (PainterChain.edgeRouterClass == null ? (PainterChain.edgeRouterClass = PortAdapter
				.loadClass("app.graphview.EdgeRouter")) : PainterChain.edgeRouterClass)) {
			return config.edgeRouter;
		}
		if (clazz == (PainterChain.nodeTooltipPainterClass == null ? (PainterChain.nodeTooltipPainterClass = PortAdapter
				.loadClass("app.graphview.NodeTooltipPainter")) : PainterChain.nodeTooltipPainterClass)) {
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
	RealizerConfiguration requireConfiguration(String configName) {
		RealizerConfiguration config = (RealizerConfiguration) this.configs.get(configName);
		if (config == null) {
			throw new IllegalArgumentException(
					(new StringBuffer()).append("Given configuration for GenericNodeRealizer does not exist: \"")
							.append(configName).append("\"").toString());
		}
		return config;
	}

	/**
	 * An unknown name throws before the chain is touched. Notification runs only when the
	 * configuration object actually changes, so setting the current one again does nothing.
	 */
	public void setConfiguration(PainterChain painterChain, String configName) {
		RealizerConfiguration config = requireConfiguration(configName);
		if (painterChain.configuration != config) {
			painterChain.configuration = config;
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
	public void removeConfiguration(String configName) {
		this.configs.remove(configName);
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
				.get(PainterChain.nodeShapePainterClass == null ? (PainterChain.nodeShapePainterClass = PortAdapter
						.loadClass("app.graphview.NodeShapePainter")) : PainterChain.nodeShapePainterClass);
		result.nodeLabelModel = (NodeLabelModel) map
				.get(PainterChain.nodeLabelModelClass == null ? (PainterChain.nodeLabelModelClass = PortAdapter
						.loadClass("app.graphview.NodeLabelModel")) : PainterChain.nodeLabelModelClass);
		result.handleSideTest = (HandleSideTest) map
				.get(PainterChain.handleSideTestClass == null ? (PainterChain.handleSideTestClass = PortAdapter
						.loadClass("app.graphview.HandleSideTest")) : PainterChain.handleSideTestClass);
		result.hotSpotPainter = (HotSpotPainter) map
				.get(PainterChain.hotSpotPainterClass == null ? (PainterChain.hotSpotPainterClass = PortAdapter
						.loadClass("app.graphview.HotSpotPainter")) : PainterChain.hotSpotPainterClass);
		result.hitTest = (HitTest) map.get(
				PainterChain.hitTestClass == null ? (PainterChain.hitTestClass = PortAdapter.loadClass("app.graphview.HitTest"))
						: PainterChain.hitTestClass);
		result.nodeBodyPainter = (NodeBodyPainter) map
				.get(PainterChain.nodeBodyPainterClass == null ? (PainterChain.nodeBodyPainterClass = PortAdapter
						.loadClass("app.graphview.NodeBodyPainter")) : PainterChain.nodeBodyPainterClass);
		result.nodeDecorator = (NodeDecorator) map
				.get(PainterChain.nodeDecoratorClass == null ? (PainterChain.nodeDecoratorClass = PortAdapter
						.loadClass("app.graphview.NodeDecorator")) : PainterChain.nodeDecoratorClass);
		result.edgeStylePainter = (EdgeStylePainter) map
				.get(PainterChain.edgeStylePainterClass == null ? (PainterChain.edgeStylePainterClass = PortAdapter
						.loadClass("app.graphview.EdgeStylePainter")) : PainterChain.edgeStylePainterClass);
		result.arrowPainter = (ArrowPainter) map
				.get(PainterChain.arrowPainterClass == null ? (PainterChain.arrowPainterClass = PortAdapter
						.loadClass("app.graphview.ArrowPainter")) : PainterChain.arrowPainterClass);
		result.portPainter = (PortPainter) map
				.get(PainterChain.portPainterClass == null ? (PainterChain.portPainterClass = PortAdapter
						.loadClass("app.graphview.PortPainter")) : PainterChain.portPainterClass);
		result.selectionPainter = (SelectionPainter) map
				.get(PainterChain.selectionPainterClass == null ? (PainterChain.selectionPainterClass = PortAdapter
						.loadClass("app.graphview.SelectionPainter")) : PainterChain.selectionPainterClass);
		result.viewPainter = (ViewPainter) map
				.get(PainterChain.viewPainterClass == null ? (PainterChain.viewPainterClass = PortAdapter
						.loadClass("app.graphview.view.ViewPainter")) : PainterChain.viewPainterClass);
		result.edgeLabelPainter = (EdgeLabelPainter) map
				.get(PainterChain.edgeLabelPainterClass == null ? (PainterChain.edgeLabelPainterClass = PortAdapter
						.loadClass("app.graphview.EdgeLabelPainter")) : PainterChain.edgeLabelPainterClass);
		result.realizerChangeHandler = (RealizerChangeHandler) map
				.get(PainterChain.realizerChangeHandlerClass == null ? (PainterChain.realizerChangeHandlerClass = PortAdapter
						.loadClass("app.graphview.RealizerChangeHandler")) : PainterChain.realizerChangeHandlerClass);
		result.nodeLayoutHandler = (NodeLayoutHandler) map
				.get(PainterChain.nodeLayoutHandlerClass == null ? (PainterChain.nodeLayoutHandlerClass = PortAdapter
						.loadClass("app.graphview.NodeLayoutHandler")) : PainterChain.nodeLayoutHandlerClass);
		result.edgeRouter = (EdgeRouter) map.get(PainterChain.edgeRouterClass == null
				? (PainterChain.edgeRouterClass = PortAdapter.loadClass("app.graphview.EdgeRouter")) : PainterChain.edgeRouterClass);
		result.nodeTooltipPainter = (NodeTooltipPainter) map.get(PainterChain.nodeTooltipPainterClass == null
				? (PainterChain.nodeTooltipPainterClass = PortAdapter.loadClass("app.graphview.NodeTooltipPainter"))
				: PainterChain.nodeTooltipPainterClass);

		return result;
	}

	PainterRegistry(Placeholder access) {
		// Runs the private constructor, so defaultConfig and the empty map are set up the same
		// way.
		this();

	}
}
