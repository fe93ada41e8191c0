/*
 * Stand-in for com.starmicronics.stario.IStarBluetoothManager, which the served stario 2.10.1 does
 * not contain (its StarBluetoothManager and enums are there). Declared from the methods the app's
 * StandardBluetoothManager implements, with the exceptions it declares.
 */
package com.starmicronics.stario;

public interface IStarBluetoothManager {

    void open() throws StarIOPortException;

    void close() throws StarIOPortException;

    boolean isOpened();

    void loadSetting() throws StarIOPortException;

    void apply() throws StarIOPortException;

    String getPortName();

    String getPortSettings();

    int getTimeoutMillis();

    StarBluetoothManager.StarDeviceType getDeviceType();

    String getBluetoothDeviceName();

    void setBluetoothDeviceName(String deviceName) throws StarIOPortException;

    StarBluetoothManager.StarBluetoothSettingCapability getBluetoothDeviceNameCapability();

    String getiOSPortName();

    void setiOSPortName(String iOSPortName) throws StarIOPortException;

    StarBluetoothManager.StarBluetoothSettingCapability getiOSPortNameCapability();

    boolean getAutoConnect();

    void setAutoConnect(boolean autoConnect);

    StarBluetoothManager.StarBluetoothSettingCapability getAutoConnectCapability();

    boolean getPairingPermission();

    void setPairingPermission(boolean pairingPermission);

    StarBluetoothManager.StarBluetoothSettingCapability getPairingPermissionCapability();

    String getPinCode();

    void setPinCode(String pinCode) throws StarIOPortException;

    StarBluetoothManager.StarBluetoothSettingCapability getPinCodeCapability();

    StarBluetoothManager.StarBluetoothSecurity getSecurityType();

    void setSecurityType(StarBluetoothManager.StarBluetoothSecurity securityType);

    StarBluetoothManager.StarBluetoothSettingCapability getSecurityTypeCapability();
}
