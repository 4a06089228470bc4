/*
 * Reports CPU and memory usage, both for the app and for the system.
 */
package im.zego.zegoexpress.entity;

public class ZegoPerformanceStatus {
    public double cpuUsageApp;
    public double cpuUsageSystem;
    public double memoryUsageApp;
    public double memoryUsageSystem;
    public double memoryUsedApp;
}
