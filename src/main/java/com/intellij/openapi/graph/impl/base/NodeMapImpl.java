package com.intellij.openapi.graph.impl.base;

import com.intellij.openapi.graph.base.NodeMap;
import com.intellij.openapi.graph.impl.GraphBase;

/**
 * Keys and values are unwrapped as Object. get wraps its result as Object, while getInt, getDouble
 * and getBool return primitives directly.
 */
public class NodeMapImpl extends GraphBase implements NodeMap{
  private final graphlib.base.NodeMap _delegee;


  public NodeMapImpl(graphlib.base.NodeMap delegee){
    super(delegee);
    this._delegee = delegee;
  }


  @Override
  public Object get(Object key){
    return GraphBase.wrap(this._delegee.get(GraphBase.unwrap(key,Object.class)),Object.class);
  }



  @Override
  public int getInt(Object key){
    return this._delegee.getInt(GraphBase.unwrap(key,Object.class));
  }



  @Override
  public double getDouble(Object key){
    return this._delegee.getDouble(GraphBase.unwrap(key,Object.class));
  }



  @Override
  public boolean getBool(Object key){
    return this._delegee.getBool(GraphBase.unwrap(key,Object.class));
  }



  @Override
  public void set(Object key, Object value){
    this._delegee.put(GraphBase.unwrap(key,Object.class),GraphBase.unwrap(value,Object.class));
  }



  /**
   * set, setInt, setDouble and setBool all call delegate put. The static type of the second argument
   * (Object, int, double or boolean) picks the overload, so changing a parameter type redirects
   * the call.
   */
  public void setInt(Object key, int value){
    this._delegee.put(GraphBase.unwrap(key,Object.class),value);
  }



  public void setDouble(Object key, double value){
    this._delegee.put(GraphBase.unwrap(key,Object.class),value);
  }



  public void setBool(Object key, boolean value){
    this._delegee.put(GraphBase.unwrap(key,Object.class),value);
  }

}
