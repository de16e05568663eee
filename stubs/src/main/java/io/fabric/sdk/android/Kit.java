// Stand-in for io.fabric.sdk.android.Kit of Fabric 1.x (not served): a kit that Fabric.with starts.
package io.fabric.sdk.android;

public abstract class Kit {
}
