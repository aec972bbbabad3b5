// Stand-in for Fabric API's Event, not Fabric's code.
package net.fabricmc.fabric.api.event;

public abstract class Event<T> {
    protected T invoker;

    public abstract void register(T listener);

    public final T invoker() { return invoker; }
}
