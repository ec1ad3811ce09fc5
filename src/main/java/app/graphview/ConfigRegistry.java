/*
 * Keeps named routing configurations, each a RouteOptions filled from a map keyed by handler
 * interface class. loadConfig checks and stores one, getOption reads a single handler back by
 * class, and applyConfig installs a stored configuration on a Diagram, then runs its edge visitor
 * and refreshes the diagram. defaultHandlers supplies the two entries loadConfig requires, while a
 * separate default configuration lives outside the named map.
 */
package app.graphview;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;
import java.util.Set;

public final class ConfigRegistry
{
/**
 * Not stored in configs, so removeConfig and getConfigNames never see or affect it.
 */
private final RouteOptions defaultConfig = new RouteOptions("DEFAULT");
Map configs;
Set configNames;

private ConfigRegistry()
{
	defaultConfig.bendHandler = new BendHandlerImpl();
	defaultConfig.bendPositioner = new PathCalculatorImpl();
	configs = new HashMap();
	// A live read-only view of the map's keys: later loads and removals show up in it without
	// rebuilding.
	configNames = Collections.unmodifiableSet(configs.keySet());
}

public Map defaultHandlers()
{
	// Builds new instances on each call, so configurations loaded from separate calls share no
	// handler objects; the map holds exactly the two entries loadConfig insists on.
	Map result = new HashMap();
	result.put(BendHandler.class, new BendHandlerImpl());
	result.put(BendPositioner.class, new PathCalculatorImpl());
	return result;
}

public void loadConfig(String name, Map handlers)
{
	// Keys absent from handlers leave their fields null; only the bend positioner and bend handler
	// are checked.
	RouteOptions newConfig = new RouteOptions(name);
	newConfig.connector = (ConnectorOption) handlers.get(ConnectorOption.class);
	newConfig.obstacle = (ObstacleOption) handlers.get(ObstacleOption.class);
	newConfig.edgePainter = (EdgePainter) handlers.get(EdgePainter.class);
	newConfig.port = (PortOption) handlers.get(PortOption.class);
	newConfig.anchor = (AnchorOption) handlers.get(AnchorOption.class);
	newConfig.bendPositioner = (BendPositioner) handlers.get(BendPositioner.class);
	newConfig.path = (PathOption) handlers.get(PathOption.class);
	newConfig.node = (NodeOption) handlers.get(NodeOption.class);
	newConfig.edge = (EdgeOption) handlers.get(EdgeOption.class);
	newConfig.cluster = (ClusterOption) handlers.get(ClusterOption.class);
	newConfig.bendHandler = (BendHandler) handlers.get(BendHandler.class);
	newConfig.bend = (BendOption) handlers.get(BendOption.class);
	newConfig.segment = (SegmentOption) handlers.get(SegmentOption.class);
	newConfig.edgeVisitor = (EdgeVisitor) handlers.get(EdgeVisitor.class);
	newConfig.grid = (Grid) handlers.get(Grid.class);
	newConfig.router = (RouterOption) handlers.get(RouterOption.class);
	// The checks come before the put, so a failing call stores nothing and leaves any earlier
	// configuration of that name in place.
	if (newConfig.bendPositioner == null)
		throw new IllegalArgumentException("Need PathCalculator instance!");
	if (newConfig.bendHandler == null)
		throw new IllegalArgumentException("Need BendHandler instance!");
	// Loading an existing name replaces its earlier configuration.
	configs.put(name, newConfig);
}

public Object getOption(String configName, Class cls)
{
	// Returns null for an unknown name or for a class other than the sixteen handler types;
	// classes are compared by identity, so a subclass key also yields null.
	RouteOptions config = (RouteOptions) configs.get(configName);
	if (config == null)
		return null;
	if (cls == ConnectorOption.class)
		return config.connector;
	if (cls == ObstacleOption.class)
		return config.obstacle;
	if (cls == EdgePainter.class)
		return config.edgePainter;
	if (cls == PortOption.class)
		return config.port;
	if (cls == AnchorOption.class)
		return config.anchor;
	if (cls == BendPositioner.class)
		return config.bendPositioner;
	if (cls == PathOption.class)
		return config.path;
	if (cls == NodeOption.class)
		return config.node;
	if (cls == EdgeOption.class)
		return config.edge;
	if (cls == ClusterOption.class)
		return config.cluster;
	if (cls == BendHandler.class)
		return config.bendHandler;
	if (cls == BendOption.class)
		return config.bend;
	if (cls == SegmentOption.class)
		return config.segment;
	if (cls == EdgeVisitor.class)
		return config.edgeVisitor;
	if (cls == Grid.class)
		return config.grid;
	if (cls == RouterOption.class)
		return config.router;
	return null;
}

RouteOptions getDefaultConfig()
{
	return defaultConfig;
}

public void applyConfig(Diagram diagram, String configName)
{
	RouteOptions config = (RouteOptions) configs.get(configName);
	if (config == null)
		throw new IllegalArgumentException();
	// Reference comparison: reapplying the configuration already installed skips the visit and the
	// refresh.
	if (Diagram.routeOptionsOf(diagram) != config)
	{
		Diagram.setRouteOptions(diagram, config);
		// Runs after the new options are set, so the visitor sees them, and before the refresh.
		if (Diagram.routeOptionsOf(diagram).edgeVisitor != null)
			Diagram.routeOptionsOf(diagram).edgeVisitor.visit(diagram);
		diagram.refresh();
		if (ConfigurablePainter.enabled)
			throw new IllegalArgumentException();
	}
}

public Set getConfigNames()
{
	return configNames;
}

public void removeConfig(String configName)
{
	// An unknown name is ignored; removal also shows in getConfigNames.
	configs.remove(configName);
}

	/**
	 * Delegates to the private constructor so the default handlers and map are set up the same
	 * way.
	 */
	ConfigRegistry(ConfigurationPlaceholder access) { this(); }
}
