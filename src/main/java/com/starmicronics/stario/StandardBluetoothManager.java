/*
 * Reads and changes the Bluetooth settings of a printer reached through a "BT:" port, by writing
 * short command byte arrays to a StarIOPort and parsing the replies that echo them. A caller opens
 * the port, may call loadSetting to read each setting, changes values through the setters, then
 * calls apply, which writes back every setting the printer reported as supported and ends with a
 * flash-write command. Query replies are gathered by getPrinterResponse, and set or write replies
 * by getWriteResponse; both poll the shared port field until a deadline. Capability fields start
 * as NOSUPPORT and only the queries change them, so apply runs the queries itself when none have
 * run yet.
 */
package com.starmicronics.stario;

import android.os.SystemClock;

import java.util.ArrayList;
import java.util.List;

/**
 * No method here is synchronized, and every command and reply passes through the single port
 * field.
 */
public class StandardBluetoothManager implements IStarBluetoothManager
{
	/**
	 * Set by open through connectToPrinter and cleared by close or a failed open; every query and
	 * set method dereferences it, so all of them need an open port. It has package access, not
	 * private.
	 */
	StarIOPort port = null;
	
	private String portName;
	private String portSettings;
	/**
	 * Default only; the constructor always overwrites it. It is passed to getPort and also bounds
	 * the polling in both reply readers.
	 */
	private int timeoutMillis = 10000;
	
	/**
	 * Local copies of the name settings; null means apply leaves that setting as it is on the
	 * printer. loadSetting() fills them from the printer and stores null when a query finds no
	 * support.
	 */
	private String bluetoothDeviceName = null;
	private String iOSPortName = null;
	private String bleName = null;
	private String pinCode = null;

	/**
	 * True only between a successful open and close; apply and loadSetting refuse to run while it
	 * is false.
	 */
	private boolean opened = false;

	private boolean autoConnect = false;
	private boolean pairingPermission = true;
	private StarBluetoothManager.StarBluetoothSecurity securityType = StarBluetoothManager.StarBluetoothSecurity.DISABLE;
	
	private StarBluetoothManager.StarDeviceType devicetype = StarBluetoothManager.StarDeviceType.StarDeviceTypeDesktopPrinter;
	
	/**
	 * Set once a loadSetting pass completes, so apply skips its own capability queries afterwards.
	 * close does not reset it, so capabilities found before a reopen stay in use.
	 */
	private boolean checkCapability = false;
	
	/**
	 * Each capability stays NOSUPPORT until its query in loadSetting gets a non-empty value; apply
	 * sends a setting only when its capability is SUPPORT.
	 */
	private StarBluetoothManager.StarBluetoothSettingCapability pinCodeCapability            = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
	private StarBluetoothManager.StarBluetoothSettingCapability deviceNameCapability        = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
	private StarBluetoothManager.StarBluetoothSettingCapability iAPNameCapability           = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
	private StarBluetoothManager.StarBluetoothSettingCapability bleNameCapability            = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
	private StarBluetoothManager.StarBluetoothSettingCapability scrLevelCapability           = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
	private StarBluetoothManager.StarBluetoothSettingCapability autoConnectCapability        = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
	private StarBluetoothManager.StarBluetoothSettingCapability pairingPermissionCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;

	
	public StandardBluetoothManager(String portName, String portSettings, int timeoutMillis, StarBluetoothManager.StarDeviceType devicetype) throws StarIOPortException
	{
		// The prefix check is case-sensitive, so "bt:" is rejected; a null portName throws
		// NullPointerException here, not StarIOPortException.
		if (portName.startsWith("BT:") == false) {
			throw new StarIOPortException("This fuction is available form the bluetooth interface.");
		}
		
		// Each manager keeps the port name and settings given to its own constructor.
		this.portName                         = portName;
		this.portSettings                     = portSettings;
		this.timeoutMillis                    = timeoutMillis;
		this.devicetype                       = devicetype;
	}
	
	/**
	 * Records in pinCodeCapability only whether the reply carries a value; nothing is read back
	 * into pinCode, so getPinCode returns only what setPinCode stored.
	 */
	private void checkPinCodeCapability() throws StarIOPortException
	{
		byte[] checkCommand = new byte[5];

		checkCommand[0] = 0x1B;
		checkCommand[1] = 0x1C;
		checkCommand[2] = 0x26;
		checkCommand[3] = 0x52;
		checkCommand[4] = 0x31;
		
		port.writePort(checkCommand, 0, checkCommand.length);
		
		// The reply begins with the five command bytes echoed back, so index 5 is the first value
		// byte; a zero there is read as an empty value and thus as no support.
		byte[] resbyte = getPrinterResponse(checkCommand, (byte)0x00, timeoutMillis);

		// Check response Control Code. (CHR_Null)
		if( resbyte[5] == 0 )
		{
			pinCodeCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;	
		}
		else
		{
			pinCodeCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
		}
	}
	
    /**
     * Uses the timeoutMillis field; any StarIOPortException reaches open, which resets the state
     * and rethrows it.
     */
    private void connectToPrinter(String portName, String portSettings) throws StarIOPortException 
    {
    	port = StarIOPort.getPort(portName, portSettings, timeoutMillis);
    }
    
    /**
     * Sizes the result with a first pass over all lengths, then copies the arrays in list order; a
     * 7-byte header plus a 4-byte name gives 11 bytes with the name starting at index 7. An empty
     * list gives an empty array.
     */
    private static byte[] convertFromListByteArrayTobyteArray(List<byte[]> ByteArray)
    {
    	int dataLength = 0;
    	
    	// get byte length
    	for (int i = 0; i < ByteArray.size(); i++)
    	{
    		dataLength += ByteArray.get(i).length;	
    	}
    	
    	// Set byte[] to Send data.
    	byte[] sendByte = new byte[dataLength];
    	
    	int Length = 0;
		for (int intCounter = 0; intCounter < ByteArray.size(); intCounter++)
		{
			System.arraycopy(ByteArray.get(intCounter), 0, sendByte, Length, ByteArray.get(intCounter).length);
			Length += ByteArray.get(intCounter).length;
		}
		
		return sendByte;
    }
    
    
    /**
     * Besides returning the flag, it records autoConnectCapability, which is the only effect used
     * on the loadSetting(true) path.
     */
    private boolean getAutoConnectSetting() throws StarIOPortException
    {
    	byte[] checkCommand = new byte[5];
    	
    	checkCommand[0] = 0x1B;
    	checkCommand[1] = 0x1C;
    	checkCommand[2] = 0x26;
    	checkCommand[3] = 0x52;
    	checkCommand[4] = 0x35;

    	// Start check AutoConnect Information.

    	port.writePort(checkCommand, 0, checkCommand.length);
		
    	// Check the response.
    	byte[] resbyte = getPrinterResponse(checkCommand, (byte)0x00, timeoutMillis);

		// Check response Control Code. (CHR_Null)
		if( resbyte[5] == 0 )
		{
			autoConnectCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
			return false;
		}

		autoConnectCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
		
		// AutoConnect is on when the value is 0x30
		return resbyte[5] == 0x30;
    }
    
    /**
	 *<p>&nbsp;&nbsp;&nbsp;&nbsp; This method gets the BLE device name.<br /></p>
	 */
	private String getBleDeviceName() throws StarIOPortException
	{
		byte[] checkCommand = new byte[5];

		checkCommand[0] = 0x1B;
		checkCommand[1] = 0x1C;
		checkCommand[2] = 0x26;
		checkCommand[3] = 0x52;
		checkCommand[4] = 0x36;
		
		port.writePort(checkCommand, 0, checkCommand.length);
		
		byte[] resbyte = getPrinterResponse(checkCommand, (byte)0x00, timeoutMillis);

		// Check response Control Code. (CHR_Null)
		if( resbyte[5] == 0 )
		{
			bleNameCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
			return null;	
		}

		bleNameCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
		
		// Takes everything from index 5 up to but not including the final byte, treating that byte
		// as the terminator; for the reply 1B 1C 26 52 36 'A' 'B' 00 the length is 8, so 2 bytes
		// are copied and the result is "AB". The bytes are decoded with the platform default
		// charset.
		byte[] iAPNameBuffer = new byte[resbyte.length - 6];
						
		System.arraycopy(resbyte, 5, iAPNameBuffer, 0, iAPNameBuffer.length);
		
		return new String(iAPNameBuffer);
	}

	/**
	 *<p>&nbsp;&nbsp;&nbsp;&nbsp; This method gets the bluetooth device name.<br /></p>
	 */
	private String getDeviceName() throws StarIOPortException
	{
		byte[] checkCommand = new byte[5];

		checkCommand[0] = 0x1B;
		checkCommand[1] = 0x1C;
		checkCommand[2] = 0x26;
		checkCommand[3] = 0x52;
		checkCommand[4] = 0x32;
		
		port.writePort(checkCommand, 0, checkCommand.length);
		
		byte[] resbyte = getPrinterResponse(checkCommand, (byte)0x00, timeoutMillis);

		// Check response Control Code. (CHR_Null)
		if( resbyte[5] == 0 )
		{
			deviceNameCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
			return null;	
		}

		deviceNameCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
		
		// Same reply layout as the BLE name; only the last command byte differs (0x32 here).
		byte[] iAPNameBuffer = new byte[resbyte.length - 6];
						
		System.arraycopy(resbyte, 5, iAPNameBuffer, 0, iAPNameBuffer.length);
		
		return new String(iAPNameBuffer);
	}
	
	/**
	 *<p>&nbsp;&nbsp;&nbsp;&nbsp; This method gets the PairingPermission information.<br /></p>
	 */
	private boolean getPairingPermissionSetting() throws StarIOPortException
	{
		// Never contacts the printer: the capability is always NOSUPPORT and the result is always
		// true, so apply never sends a pairing setting.
		pairingPermissionCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
		return true;
	}
	
    /**
     * Polls the port and appends each read to one buffer until the reply echoes commandBytes and
     * holds controlCode after the echo. The deadline is measured from entry against the
     * timeoutMillis field.
     */
    private byte[] getPrinterResponse(byte[] commandBytes, byte controlCode, int timeoutMilis) throws StarIOPortException 
    {
    	int readLength;
    	int dataLength = 0;
    	// All reads for one reply accumulate here, up to 256 bytes in total.
    	int bufferLength = 256;
    	byte[] checkBuffer = new byte[bufferLength];

    	long startTime = System.currentTimeMillis();
    	
    	while (System.currentTimeMillis() - startTime <= timeoutMillis)
    	{
    		// The sleep comes before every read, so even an immediate reply costs at least 100 ms.
    		SystemClock.sleep(100);
    		
			// Read the response from printer.
    		readLength = port.readPort(checkBuffer, dataLength, checkBuffer.length - dataLength);
    		// A negative count means the read failed; a count of zero just lets the loop poll
    		// again.
    		if (readLength < 0) {
    			throw new StarIOPortException("Could not read the response data.");
    		}
    		
    		dataLength += readLength;
    		
    		byte[] resbyte = new byte[dataLength];
    		
    		System.arraycopy(checkBuffer, 0, resbyte, 0, dataLength);
    		
    		// Check response Header.
    		if (resbyte.length < commandBytes.length + 2) {
    			// Fewer than the echo plus two bytes (7 for a 5-byte command) have arrived, so
    			// keep polling before inspecting anything.
    			continue;
    		}
    		
    		boolean checkHeader = true;
    		
    		for (int intCounter = 0; intCounter < commandBytes.length; intCounter++) {
    			if (commandBytes[intCounter] != resbyte[intCounter]) {
    				checkHeader = false;
    				break;
    			}
    		}
    		
    		// A mismatch in the echoed prefix aborts at once rather than waiting for more data.
    		if (checkHeader == false) {
    			throw new StarIOPortException("Read unexpected response data.");
    		}
	        
    		// Check response Return Code & Error Code.
			for (int i = resbyte.length - 1; i >= commandBytes.length; i--)
			{
				// The scan runs backward from the newest byte to the end of the echo: the first
				// controlCode found returns the whole reply, while a 0xFF met first stops the scan
				// and polling resumes. For 1B 1C 26 52 32 'A' 00 the 00 at index 6 is found first
				// and the 7 bytes are returned.
				if (resbyte[i] == controlCode) {
					return resbyte;
				}
				else if (resbyte[i] == (byte)0xFF) {
					break;
				}
			}
    	}

    	// Reached only when the deadline passes without a complete reply.
    	throw new StarIOPortException("Occured the timeout during reading the response data.");
    }
    
    /**
     * Only a value of 0x33 maps to PINCODE; any other non-zero value gives DISABLE with SUPPORT,
     * and an empty value gives DISABLE with NOSUPPORT.
     */
    private StarBluetoothManager.StarBluetoothSecurity getSecurity() throws StarIOPortException
    {
    	StarBluetoothManager.StarBluetoothSecurity Security = StarBluetoothManager.StarBluetoothSecurity.DISABLE;
    	
    	byte[] checkCommand = new byte[5];

    	checkCommand[0] = 0x1B;
    	checkCommand[1] = 0x1C;
    	checkCommand[2] = 0x26;
    	checkCommand[3] = 0x52;
    	checkCommand[4] = 0x33;

		port.writePort(checkCommand, 0, checkCommand.length);
		// Check the response.
		
		byte[] resbyte = getPrinterResponse(checkCommand, (byte)0x00, timeoutMillis);

		// Check response Control Code. (CHR_Null)
		if( resbyte[5] == 0 )
		{
			scrLevelCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
			return Security;	
		}
		
		scrLevelCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
		// 0x33 means PIN code security
		if( resbyte[5] == 0x33 )
			Security = StarBluetoothManager.StarBluetoothSecurity.PINCODE;
	
		return Security;
    }
    
	
    /**
     * Collects the reply to a set or flash-write command. It needs 4 bytes: the echoed 1B 1C 26
     * prefix, then 0x30, 0x31 or 0x32. A reply with any other prefix throws StarIOPortException. Callers read
     * the last byte as the result code: 0x32 means not supported, 0x31 means error, and anything
     * else is taken as success.
     */
    private byte[] getWriteResponse(int timeoutMillis) throws StarIOPortException {
    	int readLength;
    	int dataLength = 0;
    	int bufferLength = 128;
    	byte[] checkBuffer = new byte[bufferLength];

    	long startTime = System.currentTimeMillis();

    	// Unlike getPrinterResponse, this reads first and sleeps only while fewer than 4 bytes are
    	// in, and its deadline comes from the parameter, which shadows the field.
    	while (System.currentTimeMillis() - startTime <= timeoutMillis)
    	{
    		// Read the response from printer.
    		readLength = port.readPort(checkBuffer, dataLength, checkBuffer.length - dataLength);
    		if (readLength < 0) {
    			throw new StarIOPortException("Could not read the response data.");
    		}
    		
    		dataLength += readLength;
    		
    		if (dataLength < 4) {
    			SystemClock.sleep(100);
    			continue;
    		}
    		
    		// Only the first four bytes are checked; any later bytes from the same reads stay in
    		// the returned array, so the callers' last-byte check sees the last byte received, not
    		// necessarily index 3.
    		if (checkBuffer[0] != 0x1B || checkBuffer[1] != 0x1C || checkBuffer[2] != 0x26 ||
    			(checkBuffer[3] != 0x30 && (checkBuffer[3] != 0x31 && checkBuffer[3] != 0x32))) {
    			throw new StarIOPortException("Read unexpected response data.");
    		}
	        
    		byte[] resbyte = new byte[dataLength];
    		
    		System.arraycopy(checkBuffer, 0, resbyte, 0, dataLength);
    		
    		return resbyte;
    	}

    	throw new StarIOPortException("Occured the timeout during reading the response data.");
    }

	private String get_iAPname() throws StarIOPortException
	{
		// Same reply layout as the device name; loadSetting() stores the result in iOSPortName.
		byte[] checkCommand = new byte[5];

		checkCommand[0] = 0x1B;
		checkCommand[1] = 0x1C;
		checkCommand[2] = 0x26;
		checkCommand[3] = 0x52;
		checkCommand[4] = 0x34;
		
		port.writePort(checkCommand, 0, checkCommand.length);
		// Check the response.
		
		byte[] resbyte = getPrinterResponse(checkCommand, (byte)0x00, timeoutMillis);

		// Check response Control Code. (CHR_Null)
		if( resbyte[5] == 0 )
		{
			iAPNameCapability = StarBluetoothManager.StarBluetoothSettingCapability.NOSUPPORT;
			return null;	
		}
					
		iAPNameCapability = StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT;
		
		byte[] iAPNameBuffer = new byte[resbyte.length - 6];
						
		System.arraycopy(resbyte, 5, iAPNameBuffer, 0, iAPNameBuffer.length);

		return new String(iAPNameBuffer);
	}
	
	/**
	 * With isApply true the queries run only to refresh the capability fields, leaving values the
	 * caller set untouched; with false the values read replace the local copies. The queries run
	 * one after another on the port, so a failure stops the rest and checkCapability stays false.
	 */
	private void loadSetting(boolean isApply) throws StarIOPortException
	{    	
        if (!isOpened()) {
        	throw new StarIOPortException("Do not open a port.");
        }

    	// This query returns no value, so it is the same in both modes.
    	checkPinCodeCapability();

		if (isApply)
    	{
			getDeviceName();
			get_iAPname();
			
			getBleDeviceName();
			getAutoConnectSetting();
			getSecurity();
			getPairingPermissionSetting();
		}
		else
		{
			bluetoothDeviceName = getDeviceName();
			iOSPortName = get_iAPname();

			bleName = getBleDeviceName();
			autoConnect = getAutoConnectSetting();
			securityType = getSecurity();
			pairingPermission = getPairingPermissionSetting();
		}
		
		// Reached only if every query above succeeded.
		checkCapability = true;
	}

    /**
     * Sends 8 bytes: bytes 5 and 6 hold the value length 1, low byte first, and byte 7 holds the
     * value, 0x30 for on or 0x31 for off, the same values getAutoConnectSetting reads.
     */
    private void setAutoConnectSetting(boolean value) throws StarIOPortException
    {
		// Set byte[] to Send data.
		byte[] AutoConnectbyte = new byte[8];
		
		AutoConnectbyte[0] = 0x1B;
		AutoConnectbyte[1] = 0x1C;
		AutoConnectbyte[2] = 0x26;
		AutoConnectbyte[3] = 0x53;
		AutoConnectbyte[4] = 0x35;
		AutoConnectbyte[5] = 0x01;
		AutoConnectbyte[6] = 0x00;
		AutoConnectbyte[7] = 0x31;
		
		// check AutoConnect On
		if( value )
			AutoConnectbyte[7] = 0x30;
		
		// Start send AutoConnect Information.
		port.writePort(AutoConnectbyte, 0, AutoConnectbyte.length);
		
		// Check the response.
		byte[] resbyte = getWriteResponse(timeoutMillis);
				
		// Check response Exit Code.
		if( resbyte[resbyte.length-1]==0x32 )
			throw new StarIOPortException("Returned the non-supported response from printer.");

		// Check response Exit Code.
		if( resbyte[resbyte.length-1]==0x31 )
			throw new StarIOPortException("Returned the error response from printer.");
    }
	
	/**
	 *<p>&nbsp;&nbsp;&nbsp;&nbsp; This method sets the BLE device name.<br /></p>
	 */
	private void setBleName(final String name) throws StarIOPortException
	{
		List<byte[]> DataByte = new ArrayList<byte[]>();	
		
		// Set byte[] to Send data.
		byte[] FirstData = new byte[7];
		
		FirstData[0] = 0x1B;
		FirstData[1] = 0x1C;
		FirstData[2] = 0x26;
		FirstData[3] = 0x53;
		FirstData[4] = 0x36;
		
		// The length goes low byte first, so 16 characters give 0x10 0x00; the setter allows only
		// ASCII characters, so the byte count from getBytes matches this length.
		FirstData[5] = (byte)(name.length()%256);
		FirstData[6] = (byte)(name.length()/256);
	
		DataByte.add(FirstData);
		// getBytes uses the platform default charset.
		DataByte.add(name.getBytes());
		
		byte[] sendByte = convertFromListByteArrayTobyteArray(DataByte);
		
		// Start send device name.
		port.writePort(sendByte, 0, sendByte.length);
			
		// Check the response.
		byte[] resbyte = getWriteResponse(timeoutMillis);
			
		// Check response Exit Code.
		if( resbyte[resbyte.length-1]==0x32 )
			throw new StarIOPortException("Returned the non-supported response from printer.");

		// Check response Exit Code.
		if( resbyte[resbyte.length-1]==0x31 )
			throw new StarIOPortException("Returned the error response from printer.");
	}
	
	/**
	 *<p>&nbsp;&nbsp;&nbsp;&nbsp; This method sets the bluetooth device name.<br /></p>
	 */
	private void setDeviceName(final String name) throws StarIOPortException
	{
		// Same frame as setBleName apart from the last command byte; the name comes from
		// setBluetoothDeviceName, which limits it to 16 characters.
		List<byte[]> DataByte = new ArrayList<byte[]>();	
		
		// Set byte[] to Send data.
		byte[] FirstData = new byte[7];
		
		FirstData[0] = 0x1B;
		FirstData[1] = 0x1C;
		FirstData[2] = 0x26;
		FirstData[3] = 0x53;
		FirstData[4] = 0x32;
		
		FirstData[5] = (byte)(name.length()%256);
		FirstData[6] = (byte)(name.length()/256);
	
		DataByte.add(FirstData);
		DataByte.add(name.getBytes());
		
		byte[] sendByte = convertFromListByteArrayTobyteArray(DataByte);
		
		// Start send device name.
		port.writePort(sendByte, 0, sendByte.length);
			
		// Check the response.
		byte[] resbyte = getWriteResponse(timeoutMillis);
			
		// Check response Exit Code.
		if( resbyte[resbyte.length-1]==0x32 )
			throw new StarIOPortException("Returned the non-supported response from printer.");

		// Check response Exit Code.
		if( resbyte[resbyte.length-1]==0x31 )
			throw new StarIOPortException("Returned the error response from printer.");
	}

    /**
     * setPinCode allows only 4 to 16 letters and digits, so "1234" goes out as 7 header bytes
     * ending in 04 00 plus 4 PIN bytes, 11 in total.
     */
    private void setNewPinCode(String pinCode) throws StarIOPortException
    {
		List<byte[]> DataByte = new ArrayList<byte[]>();	
		
		// Set byte[] to Send data.
		byte[] FirstData = new byte[7];
		
		FirstData[0] = 0x1B;
		FirstData[1] = 0x1C;
		FirstData[2] = 0x26;
		FirstData[3] = 0x53;
		FirstData[4] = 0x31;
		
		FirstData[5] = (byte)(pinCode.length()%256);
		FirstData[6] = (byte)(pinCode.length()/256);
	
		DataByte.add(FirstData);
		DataByte.add(pinCode.getBytes());
		
		byte[] sendByte = convertFromListByteArrayTobyteArray(DataByte);
		
		// Start send pinCode.
		port.writePort(sendByte, 0, sendByte.length);
			
		// Check the response.
		byte[] resbyte = getWriteResponse(timeoutMillis);
			
		// Check response Exit Code.
		if( resbyte[resbyte.length-1]==0x32 )
			throw new StarIOPortException("Returned the non-supported response from printer.");

		// Check response Exit Code.
		if( resbyte[resbyte.length-1]==0x31 )
			throw new StarIOPortException("Returned the error response from printer.");
			
    }

    /**
	 *<p>&nbsp;&nbsp;&nbsp;&nbsp; This method Sets the PairingPermission information.<br /></p>
	 */
	private void setPairingPermissionSetting() throws StarIOPortException
	{
	}
	
    /**
     * Any type other than PINCODE, null included, is sent as 0x31.
     */
    private void setSecuritySetting(StarBluetoothManager.StarBluetoothSecurity SecurityType) throws StarIOPortException
    {
		// Set byte[] to Send data.
		byte[] SecurityByte = new byte[8];
		
		SecurityByte[0] = 0x1B;
		SecurityByte[1] = 0x1C;
		SecurityByte[2] = 0x26;
		SecurityByte[3] = 0x53;
		SecurityByte[4] = 0x33;
		SecurityByte[5] = 0x01;
		SecurityByte[6] = 0x00;
		SecurityByte[7] = 0x31;
		
		// SecurityType value: 0x31 = disable, 0x33 = PIN code
		if( SecurityType == StarBluetoothManager.StarBluetoothSecurity.PINCODE )
			SecurityByte[7] = 0x33;
		
		// Start send SecurityType
		port.writePort(SecurityByte, 0, SecurityByte.length);
		
		// Check the response.
		byte[] resbyte = getWriteResponse(timeoutMillis);
				
		// Check response Exit Code.
		if( resbyte[resbyte.length-1]==0x32 )
			throw new StarIOPortException("Returned the non-supported response from printer.");

		// Check response Exit Code.
		if( resbyte[resbyte.length-1]==0x31 )
			throw new StarIOPortException("Returned the error response from printer.");
    }
    
	/**
	 * Same frame as setDeviceName; the value comes from setiOSPortName with the same length and
	 * character rules.
	 */
	private void set_iAPname(final String iAPname) throws StarIOPortException
	{
		List<byte[]> DataByte = new ArrayList<byte[]>();	
		
		byte[] FirstData = new byte[7];
		
		FirstData[0] = 0x1B;
		FirstData[1] = 0x1C;
		FirstData[2] = 0x26;
		FirstData[3] = 0x53;
		FirstData[4] = 0x34;
		
		FirstData[5] = (byte)(iAPname.length()%256);
		FirstData[6] = (byte)(iAPname.length()/256);
	
		DataByte.add(FirstData);
		DataByte.add(iAPname.getBytes());
		
		byte[] sendByte = convertFromListByteArrayTobyteArray(DataByte);
		
		// Start send iAPName.
		port.writePort(sendByte, 0, sendByte.length);
			
		// Check the response.
		byte[] resbyte = getWriteResponse(timeoutMillis);
			
		// Check response Exit Code.
		if( resbyte[resbyte.length-1]==0x32 )
			throw new StarIOPortException("Returned the non-supported response from printer.");

		// Check response Exit Code.
		if( resbyte[resbyte.length-1]==0x31 )
			throw new StarIOPortException("Returned the error response from printer.");
	}
	
    /**
     * A 4-byte command with no payload; apply sends it after all set commands, even when no
     * setting was supported.
     */
    private void writeSettingsToFlash() throws StarIOPortException
    {
    	byte[] writeCommand = new byte[4];

    	writeCommand[0] = 0x1B;
    	writeCommand[1] = 0x1C;
    	writeCommand[2] = 0x26;
    	writeCommand[3] = 0x57;

    	port.writePort(writeCommand, 0, writeCommand.length);
		
		byte[] resbyte = getWriteResponse(timeoutMillis);

		// Check response Exit Code for Non-support.
		if( resbyte[resbyte.length-1]==0x32 )
			throw new StarIOPortException("Returned write non-supported response from printer.");
		// Check response Exit Code for Error.
		if( resbyte[resbyte.length-1]==0x31 )
			throw new StarIOPortException("Returned write error response from printer.");
    }

    @Override
	public void apply() throws StarIOPortException
	{
        if (!isOpened()) {
        	throw new StarIOPortException("Do not open a port.");
        }

        // Queries with isApply true, so values changed through the setters before apply are not
        // replaced by the printer's current ones.
        if(checkCapability == false)
		{
			loadSetting(true);
		}
		
        // Settings go out in this fixed order; a failing command throws, and the later ones, the
        // flash write included, are not sent.
        if(deviceNameCapability == StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT)
        {
        	if( bluetoothDeviceName != null)
        		setDeviceName(bluetoothDeviceName);
        }
		
		if(iAPNameCapability == StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT)
		{
			if( iOSPortName != null)
				set_iAPname(iOSPortName);
		}

		if(bleNameCapability == StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT)
		{
			if( bleName != null)
        		setBleName(bleName);
		}

		// Auto-connect and security have no null state, so they are always sent when supported;
		// without an earlier loadSetting() they carry false and DISABLE unless a setter changed
		// them.
		if(autoConnectCapability == StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT)
		{
			setAutoConnectSetting(autoConnect);
		}
        
		if(scrLevelCapability == StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT)
		{
			setSecuritySetting(securityType);
		}
        
		if(pinCodeCapability == StarBluetoothManager.StarBluetoothSettingCapability.SUPPORT)
		{
			if( pinCode != null)
				setNewPinCode(pinCode);
		}
        
		writeSettingsToFlash();
	}
    
    @Override
	public void close() throws StarIOPortException
	{
		// Clears the port and the opened flag, but keeps loaded values and capabilities.
		StarIOPort.releasePort(port);
		port = null;
		
		opened = false;
	}

    @Override
	public boolean getAutoConnect()
	{
		// Holds the last value from loadSetting() or setAutoConnect, whichever ran later.
		return autoConnect;
	}
	
    @Override
	public StarBluetoothManager.StarBluetoothSettingCapability getAutoConnectCapability()
	{
		return autoConnectCapability;
	}

	/**
	 *<p>&nbsp;&nbsp;&nbsp;&nbsp; This method get the bluetooth device name.<br /></p>
	 */
    @Override
	public String getBluetoothDeviceName()
	{
		return bluetoothDeviceName;
	}
	
	/**
	 *<p>&nbsp;&nbsp;&nbsp;&nbsp; This method get whether the value of the property can be changed.<br /></p>
	 */
    @Override
	public StarBluetoothManager.StarBluetoothSettingCapability getBluetoothDeviceNameCapability()
	{
		return deviceNameCapability;
	}

    @Override
	public StarBluetoothManager.StarDeviceType getDeviceType()
	{
		return devicetype;
	}

    @Override
	public boolean getPairingPermission()
	{
		return true;
	}
	
    @Override
	public StarBluetoothManager.StarBluetoothSettingCapability getPairingPermissionCapability()
	{
		return pairingPermissionCapability;
	}
	
    @Override
	public String getPinCode()
	{
		// Only what setPinCode stored; the PIN is never read from the printer.
		return pinCode;
	}

    @Override
	public StarBluetoothManager.StarBluetoothSettingCapability getPinCodeCapability()
	{
		return pinCodeCapability;
	}

    @Override
	public String getPortName()
	{
		return portName;
	}
	
    @Override
	public String getPortSettings()
	{
		return portSettings;
	}

    @Override
	public StarBluetoothManager.StarBluetoothSecurity getSecurityType()
	{
		return securityType;
	}
    
    @Override
	public StarBluetoothManager.StarBluetoothSettingCapability getSecurityTypeCapability()
	{
		return scrLevelCapability;
	}

    @Override
	public int getTimeoutMillis()
	{
		return timeoutMillis;
	}
    
    @Override
	public String getiOSPortName()
	{
		return iOSPortName;
	}
    
    @Override
	public StarBluetoothManager.StarBluetoothSettingCapability getiOSPortNameCapability()
	{
		return iAPNameCapability;
	}
    
    @Override
	public boolean isOpened()
	{
		return opened;
	}
    
    @Override
	public void loadSetting() throws StarIOPortException
	{
    	loadSetting(false);
	}
	
    @Override
	public void open() throws StarIOPortException
	{
		// Opening an already open manager does nothing and keeps the existing port.
		if (isOpened()) {
			return;
		}

    	try {
    		connectToPrinter(portName, portSettings);
    		opened = true;
		} catch (StarIOPortException e) {
    		// Resets the state so a later open can try again; the exception is rethrown unchanged.
    		StarIOPort.releasePort(port);
    		port = null;    		
    		opened = false;
    		throw e;
    	}
	}
	
    @Override	
    public void setAutoConnect(boolean autoConnect)
    {
    	this.autoConnect = autoConnect;
    }

    /**
	 *<p>&nbsp;&nbsp;&nbsp;&nbsp; This method sets the bluetooth device name.<br /></p>
	 */
    @Override
	public void setBluetoothDeviceName(String deviceName) throws StarIOPortException
	{
		if( deviceName != null) {
			// The pattern allows only ASCII letters, digits, space and the listed punctuation, so
			// a name like "TSP 100" passes while one with an accented letter fails.
			if (deviceName.length() < 1 ||  deviceName.length() > 16) {
        		throw new StarIOPortException("Invalid bluetooth device name length. length = " + deviceName.length());
        	}
			
			CharSequence checkCharacter = (CharSequence)deviceName;
			String checkPatern = "^[0-9a-zA-Z;:!?#$%&,.@_\\-= \\\\/\\*\\+~\\^\\[\\{\\(\\]\\}\\)\\|]+$";

			if (checkCharacter.toString().matches(checkPatern) == false) {
				throw new StarIOPortException("Invalid bluetooth device name characters.");
        	}
		}
		
        // One value drives both the Bluetooth and BLE names; null clears both, so apply leaves
        // both unchanged.
        this.bluetoothDeviceName = deviceName;
        this.bleName             = deviceName;
	}
	
    @Override
    public void setPairingPermission(boolean pairingPermission)
    {
    }    
    
    @Override
	public void setPinCode(String pinCode) throws StarIOPortException
	{
    	if (pinCode == null) {
    		// After the change setting appliction does not change the setting, the value is null.  
    		// But set the value "null" to this.pinCode.
    		this.pinCode = pinCode;
    		return;
    	}
    	
    	// "123" fails the length check, as does any 17-character value; "A1b2" passes both checks.
    	if (pinCode.length() < 4 ||  pinCode.length() > 16) {
    		throw new StarIOPortException("Invalid pincode characters length. length = " + pinCode.length());
    	}
    	
    	CharSequence checkCharacter = (CharSequence)pinCode;
    	String checkPatern = "^[0-9a-zA-Z]+$";
    	
    	if (checkCharacter.toString().matches(checkPatern) == false) {
    		throw new StarIOPortException("Invalid pincode characters.");
    	}
    	    	
		this.pinCode = pinCode;
	}
	
    @Override
	public void setSecurityType(StarBluetoothManager.StarBluetoothSecurity securityType)
	{
		// No check is made; a null value is accepted and is sent like DISABLE when applied.
		this.securityType = securityType;	
	}
	
    @Override
	public void setiOSPortName(String iOSPortName) throws StarIOPortException
	{
    	if (iOSPortName == null) {
    		// After the change setting appliction does not change the setting, the value is null.  
    		// But set the value "null" to this.iOSPortName.
    		this.iOSPortName = iOSPortName;
    		return;
    	}

    	// Same length and character rules as setBluetoothDeviceName, but only iOSPortName is set.
    	if (iOSPortName.length() < 1 ||  iOSPortName.length() > 16) {
    		throw new StarIOPortException("Invalid iOS port name length. length = " + iOSPortName.length());
    	}
    	
    	CharSequence checkCharacter = (CharSequence)iOSPortName;
    	String checkPatern = "^[0-9a-zA-Z;:!?#$%&,.@_\\-= \\\\/\\*\\+~\\^\\[\\{\\(\\]\\}\\)\\|]+$";
    	
    	if (checkCharacter.toString().matches(checkPatern) == false) {
    		throw new StarIOPortException("Invalid iOS port name characters.");
    	}

		this.iOSPortName = iOSPortName;
	}
	
}
