package app.graphview;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry
{
/**
 * Built-in fallback config; only its bend handler and path calculator are set, the rest stay null.
 */
private final RouteOptions defaultConfig = new RouteOptions("DEFAULT");
Map configs;
Set configNames;

private ConfigRegistry()
{
	defaultConfig.bendHandler = new BendHandlerImpl();
	defaultConfig.bendPositioner = new PathCalculatorImpl();
	configs = new HashMap();
	// Read-only live view of the map's keys, so names added or removed later show up here without
	// rebuilding the set.
	configNames = Collections.unmodifiableSet(configs.keySet());
}

public Map defaultHandlers()
{
	Map result = new HashMap();
	// Each class reference is resolved on first use and cached in a static field of Diagram; later
	// calls reuse the cached value.
	result.put(Diagram.bendHandlerClass == null ? (Diagram.bendHandlerClass = PortAdapter.loadClass("app.graphview.BendHandler")) : Diagram.bendHandlerClass, new BendHandlerImpl());
	result.put(Diagram.bendPositionerClass == null ? (Diagram.bendPositionerClass = PortAdapter.loadClass("app.graphview.BendPositioner")) : Diagram.bendPositionerClass, new PathCalculatorImpl());
	return result;
}

/**
 * Builds a config from handlers keyed by their interface class; any missing entry is left null
 * except the two checked below. An existing config with the same name is replaced.
 */
public void loadConfig(String name, Map handlers)
{
	RouteOptions newConfig = new RouteOptions(name);
	newConfig.connector = (ConnectorOption) handlers.get(Diagram.connectorClass == null ? (Diagram.connectorClass = PortAdapter.loadClass("app.graphview.ConnectorOption")) : Diagram.connectorClass);
	newConfig.obstacle = (ObstacleOption) handlers.get(Diagram.obstacleClass == null ? (Diagram.obstacleClass = PortAdapter.loadClass("app.graphview.ObstacleOption")) : Diagram.obstacleClass);
	newConfig.edgePainter = (EdgePainter) handlers.get(Diagram.edgePainterClass == null ? (Diagram.edgePainterClass = PortAdapter.loadClass("app.graphview.EdgePainter")) : Diagram.edgePainterClass);
	newConfig.port = (PortOption) handlers.get(Diagram.portClass == null ? (Diagram.portClass = PortAdapter.loadClass("app.graphview.PortOption")) : Diagram.portClass);
	newConfig.anchor = (AnchorOption) handlers.get(Diagram.anchorClass == null ? (Diagram.anchorClass = PortAdapter.loadClass("app.graphview.AnchorOption")) : Diagram.anchorClass);
	newConfig.bendPositioner = (BendPositioner) handlers.get(Diagram.bendPositionerClass == null ? (Diagram.bendPositionerClass = PortAdapter.loadClass("app.graphview.BendPositioner")) : Diagram.bendPositionerClass);
	newConfig.path = (PathOption) handlers.get(Diagram.pathClass == null ? (Diagram.pathClass = PortAdapter.loadClass("app.graphview.PathOption")) : Diagram.pathClass);
	newConfig.node = (NodeOption) handlers.get(Diagram.nodeClass == null ? (Diagram.nodeClass = PortAdapter.loadClass("app.graphview.NodeOption")) : Diagram.nodeClass);
	newConfig.edge = (EdgeOption) handlers.get(Diagram.edgeClass == null ? (Diagram.edgeClass = PortAdapter.loadClass("app.graphview.EdgeOption")) : Diagram.edgeClass);
	newConfig.cluster = (ClusterOption) handlers.get(Diagram.clusterClass == null ? (Diagram.clusterClass = PortAdapter.loadClass("app.graphview.ClusterOption")) : Diagram.clusterClass);
	newConfig.bendHandler = (BendHandler) handlers.get(Diagram.bendHandlerClass == null ? (Diagram.bendHandlerClass = PortAdapter.loadClass("app.graphview.BendHandler")) : Diagram.bendHandlerClass);
	newConfig.bend = (BendOption) handlers.get(Diagram.bendClass == null ? (Diagram.bendClass = PortAdapter.loadClass("app.graphview.BendOption")) : Diagram.bendClass);
	newConfig.segment = (SegmentOption) handlers.get(Diagram.segmentClass == null ? (Diagram.segmentClass = PortAdapter.loadClass("app.graphview.SegmentOption")) : Diagram.segmentClass);
	newConfig.edgeVisitor = (EdgeVisitor) handlers.get(Diagram.edgeVisitorClass == null ? (Diagram.edgeVisitorClass = PortAdapter.loadClass("app.graphview.EdgeVisitor")) : Diagram.edgeVisitorClass);
	newConfig.grid = (Grid) handlers.get(Diagram.gridClass == null ? (Diagram.gridClass = PortAdapter.loadClass("app.graphview.Grid")) : Diagram.gridClass);
	newConfig.router = (RouterOption) handlers.get(Diagram.routerClass == null ? (Diagram.routerClass = PortAdapter.loadClass("app.graphview.RouterOption")) : Diagram.routerClass);
	// Both checks run after all lookups, so a failing call leaves the registry unchanged.
	if (newConfig.bendPositioner == null)
		throw new IllegalArgumentException("Need PathCalculator instance!");
	if (newConfig.bendHandler == null)
		throw new IllegalArgumentException("Need BendHandler instance!");
	configs.put(name, newConfig);
}

/**
 * Returns null both for an unknown config name and for a class that matches none of the handler
 * slots, so callers cannot tell the two apart.
 */
public Object getOption(String configName, Class cls)
{
	RouteOptions config = (RouteOptions) configs.get(configName);
	if (config == null)
		return null;
	// Matches by class identity, not assignability, so a subclass or implementation class finds
	// nothing.
	if (cls == (Diagram.connectorClass == null ? (Diagram.connectorClass = PortAdapter.loadClass("app.graphview.ConnectorOption")) : Diagram.connectorClass))
		return config.connector;
	if (cls == (Diagram.obstacleClass == null ? (Diagram.obstacleClass = PortAdapter.loadClass("app.graphview.ObstacleOption")) : Diagram.obstacleClass))
		return config.obstacle;
	if (cls == (Diagram.edgePainterClass == null ? (Diagram.edgePainterClass = PortAdapter.loadClass("app.graphview.EdgePainter")) : Diagram.edgePainterClass))
		return config.edgePainter;
	if (cls == (Diagram.portClass == null ? (Diagram.portClass = PortAdapter.loadClass("app.graphview.PortOption")) : Diagram.portClass))
		return config.port;
	if (cls == (Diagram.anchorClass == null ? (Diagram.anchorClass = PortAdapter.loadClass("app.graphview.AnchorOption")) : Diagram.anchorClass))
		return config.anchor;
	if (cls == (Diagram.bendPositionerClass == null ? (Diagram.bendPositionerClass = PortAdapter.loadClass("app.graphview.BendPositioner")) : Diagram.bendPositionerClass))
		return config.bendPositioner;
	if (cls == (Diagram.pathClass == null ? (Diagram.pathClass = PortAdapter.loadClass("app.graphview.PathOption")) : Diagram.pathClass))
		return config.path;
	if (cls == (Diagram.nodeClass == null ? (Diagram.nodeClass = PortAdapter.loadClass("app.graphview.NodeOption")) : Diagram.nodeClass))
		return config.node;
	if (cls == (Diagram.edgeClass == null ? (Diagram.edgeClass = PortAdapter.loadClass("app.graphview.EdgeOption")) : Diagram.edgeClass))
		return config.edge;
	if (cls == (Diagram.clusterClass == null ? (Diagram.clusterClass = PortAdapter.loadClass("app.graphview.ClusterOption")) : Diagram.clusterClass))
		return config.cluster;
	if (cls == (Diagram.bendHandlerClass == null ? (Diagram.bendHandlerClass = PortAdapter.loadClass("app.graphview.BendHandler")) : Diagram.bendHandlerClass))
		return config.bendHandler;
	if (cls == (Diagram.bendClass == null ? (Diagram.bendClass = PortAdapter.loadClass("app.graphview.BendOption")) : Diagram.bendClass))
		return config.bend;
	if (cls == (Diagram.segmentClass == null ? (Diagram.segmentClass = PortAdapter.loadClass("app.graphview.SegmentOption")) : Diagram.segmentClass))
		return config.segment;
	if (cls == (Diagram.edgeVisitorClass == null ? (Diagram.edgeVisitorClass = PortAdapter.loadClass("app.graphview.EdgeVisitor")) : Diagram.edgeVisitorClass))
		return config.edgeVisitor;
	if (cls == (Diagram.gridClass == null ? (Diagram.gridClass = PortAdapter.loadClass("app.graphview.Grid")) : Diagram.gridClass))
		return config.grid;
	if (cls == (Diagram.routerClass == null ? (Diagram.routerClass = PortAdapter.loadClass("app.graphview.RouterOption")) : Diagram.routerClass))
		return config.router;
	return null;
}

RouteOptions getDefaultConfig()
{
	return defaultConfig;
}

/**
 * An unknown name throws before anything changes; a config already applied to the diagram is a
 * no-op.
 */
public void applyConfig(Diagram diagram, String configName)
{
	RouteOptions config = (RouteOptions) configs.get(configName);
	if (config == null)
		throw new IllegalArgumentException();
	if (Diagram.routeOptionsOf(diagram) != config)
	{
		// The config is set first so the visitor and the refresh both see the new options.
		Diagram.setRouteOptions(diagram, config);
		if (Diagram.routeOptionsOf(diagram).edgeVisitor != null)
			Diagram.routeOptionsOf(diagram).edgeVisitor.visit(diagram);
		diagram.refresh();
		// The flag is tested only after the diagram has been changed and refreshed, so when it
		// throws the new config is already in place.
		if (ConfigurablePainter.enabled)
			throw new IllegalArgumentException();
	}
}

public Set getConfigNames()
{
	return configNames;
}

/**
 * Removing a name does not detach it from diagrams that already use that config.
 */
public void removeConfig(String configName)
{
	configs.remove(configName);
}

	ConfigRegistry(ConfigurationPlaceholder access) { this(); }
}
