/*
 * Keeps named configurations, each bundling one optional object per painter or handler type, and
 * applies them to PainterChain instances. A configuration is built from a Map keyed by Class
 * objects and stored under its name. Callers then bind a chain to it through setConfiguration, or
 * give a chain an unregistered configuration through assignConfiguration. Either path ends in
 * notifyChange, which runs the configuration's change handler and then makes the chain refresh its
 * painters and state.
 */
package app.graphview;

import app.graphview.view.ViewPainter;
import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class PainterRegistry {
	/**
	 * Named "DEFAULT" but never put into configs, so it does not appear in getConfigurationNames
	 * and requireConfiguration cannot find it by that name.
	 */
	private final RealizerConfiguration defaultConfig;
	Map configs;
	Set configNames;

	private PainterRegistry() {
		this.defaultConfig = new RealizerConfiguration("DEFAULT");
		this.configs = new HashMap();
		// An unmodifiable view of the live key set: later adds and removes show through it, but
		// callers cannot change the registry through it.
		this.configNames = Collections.unmodifiableSet(this.configs.keySet());

	}

	public Map createMap() {
		return new HashMap();
	}

	/**
	 * A second call with the same name replaces the stored entry with a new object; chains already
	 * holding the old object keep it until setConfiguration is called again.
	 */
	public void addConfiguration(String configName, Map map) {
		RealizerConfiguration cfg = createConfiguration(configName, map);

		this.configs.put(configName, cfg);
	}

	/**
	 * Lookup uses exact Class identity, so passing a subclass or any type not listed below returns
	 * null, as does an unknown name or a slot that was absent from the map.
	 */
	public Object getConfiguration(String cfgName, Class clazz) {
		RealizerConfiguration config = (RealizerConfiguration) this.configs.get(cfgName);
		if (config == null) {
			return null;
		}
		if (clazz == NodeShapePainter.class) {
			return config.nodeShapePainter;
		}
		if (clazz == NodeLabelModel.class) {
			return config.nodeLabelModel;
		}
		if (clazz == HandleSideTest.class) {
			return config.handleSideTest;
		}
		if (clazz == HotSpotPainter.class) {
			return config.hotSpotPainter;
		}
		if (clazz == HitTest.class) {
			return config.hitTest;
		}
		if (clazz == NodeBodyPainter.class) {
			return config.nodeBodyPainter;
		}
		if (clazz == NodeDecorator.class) {
			return config.nodeDecorator;
		}
		if (clazz == EdgeStylePainter.class) {
			return config.edgeStylePainter;
		}
		if (clazz == ArrowPainter.class) {
			return config.arrowPainter;
		}
		if (clazz == PortPainter.class) {
			return config.portPainter;
		}
		if (clazz == SelectionPainter.class) {
			return config.selectionPainter;
		}
		if (clazz == ViewPainter.class) {
			return config.viewPainter;
		}
		if (clazz == EdgeLabelPainter.class) {
			return config.edgeLabelPainter;
		}
		if (clazz == RealizerChangeHandler.class) {
			return config.realizerChangeHandler;
		}
		if (clazz == NodeLayoutHandler.class) {
			return config.nodeLayoutHandler;
		}
		if (clazz == EdgeRouter.class) {
			return config.edgeRouter;
		}
		if (clazz == NodeTooltipPainter.class) {
			return config.nodeTooltipPainter;
		}

		return null;
	}

	RealizerConfiguration getDefaultConfiguration() {
		return this.defaultConfig;
	}

	/**
	 * Unlike getConfiguration, a missing name is an error here, which stops a chain from being
	 * bound to nothing.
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

	public void setConfiguration(PainterChain painterChain, String configName) {
		RealizerConfiguration config = requireConfiguration(configName);
		// Compares by reference, so rebinding the same object does not notify, but a name re-added
		// since the last bind is a different object and does trigger a refresh.
		if (painterChain.configuration != config) {
			painterChain.configuration = config;
			notifyChange(painterChain);
		}
	}

	public Set getConfigurationNames() {
		return this.configNames;
	}

	/**
	 * Chains that already hold this configuration keep using it; only later lookups by this name
	 * fail.
	 */
	public void removeConfiguration(String configName) {
		this.configs.remove(configName);
	}

	/**
	 * The handler is read from the chain's current configuration, so that configuration must be
	 * set first; a null configuration fails here. The handler runs before updatePainters and
	 * updateState, so it sees the new configuration before the painters are rebuilt.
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
	 * Always notifies, with no identity check, and the new configuration is not added to configs,
	 * so other chains cannot look it up by cfgname.
	 */
	static void assignConfiguration(PainterChain painterChain, String cfgname, Map map) {
		painterChain.configuration = createConfiguration(cfgname, map);
		notifyChange(painterChain);
	}

	/**
	 * Each slot is read by its interface's Class key; a missing key leaves the slot null, and a
	 * value of the wrong type throws ClassCastException. For example, a map holding only
	 * NodeShapePainter.class gives a configuration whose other slots are all null.
	 */
	private static RealizerConfiguration createConfiguration(String cfgName, Map map) {
		RealizerConfiguration result = new RealizerConfiguration(cfgName);
		result.nodeShapePainter = (NodeShapePainter) map.get(NodeShapePainter.class);
		result.nodeLabelModel = (NodeLabelModel) map.get(NodeLabelModel.class);
		result.handleSideTest = (HandleSideTest) map.get(HandleSideTest.class);
		result.hotSpotPainter = (HotSpotPainter) map.get(HotSpotPainter.class);
		result.hitTest = (HitTest) map.get(HitTest.class);
		result.nodeBodyPainter = (NodeBodyPainter) map.get(NodeBodyPainter.class);
		result.nodeDecorator = (NodeDecorator) map.get(NodeDecorator.class);
		result.edgeStylePainter = (EdgeStylePainter) map.get(EdgeStylePainter.class);
		result.arrowPainter = (ArrowPainter) map.get(ArrowPainter.class);
		result.portPainter = (PortPainter) map.get(PortPainter.class);
		result.selectionPainter = (SelectionPainter) map.get(SelectionPainter.class);
		result.viewPainter = (ViewPainter) map.get(ViewPainter.class);
		result.edgeLabelPainter = (EdgeLabelPainter) map.get(EdgeLabelPainter.class);
		result.realizerChangeHandler = (RealizerChangeHandler) map.get(RealizerChangeHandler.class);
		result.nodeLayoutHandler = (NodeLayoutHandler) map.get(NodeLayoutHandler.class);
		result.edgeRouter = (EdgeRouter) map.get(EdgeRouter.class);
		result.nodeTooltipPainter = (NodeTooltipPainter) map.get(NodeTooltipPainter.class);

		return result;
	}

	PainterRegistry(Placeholder access) {
		this();

	}
}
