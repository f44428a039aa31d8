/*
 * Receives scan progress: scanStart with an SSID list, scanOne for each device found, and scanOver
 * with a device list at the end.
 */
package app.wifi;

import com.ralrarel.server.ctshost.function.networkevaluation.model.FreDeviceBean;

import java.util.List;

public interface ScanCallback {
    // 开始扫描
    void scanStart(List<String> ssidList);

    // 扫描到一个设备
    void scanOne(FreDeviceBean freDeviceBean);

    // 扫描结束
    void scanOver(List<FreDeviceBean> freDeviceBeanList);
}
