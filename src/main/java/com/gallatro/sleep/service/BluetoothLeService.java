/*
 * Bound service that holds one GATT connection to a BLE device and relays its events as
 * broadcasts. connect() opens a new client or reuses the existing one. The callback then starts
 * service discovery and enables notifications on three characteristics one after another, with
 * each descriptor write triggering the next. Read results and notifications become
 * ACTION_DATA_AVAILABLE intents, and writeCommand sends bytes to the RX characteristic.
 * bluetoothAdapter is not assigned in this class, and while it is null, connect returns false and
 * setNotification and writeCommand do nothing.
 */
package com.gallatro.sleep.service;

import android.app.Service;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothGatt;
import android.bluetooth.BluetoothGattCallback;
import android.bluetooth.BluetoothGattCharacteristic;
import android.bluetooth.BluetoothGattDescriptor;
import android.bluetooth.BluetoothGattService;
import android.bluetooth.BluetoothManager;
import android.bluetooth.BluetoothProfile;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.IBinder;
import android.util.Log;

import java.util.UUID;

public class BluetoothLeService extends Service
{
    
    
    private final static String TAG = "BluetoothLeService";
    
    public BluetoothManager bluetoothManager;
    public BluetoothAdapter bluetoothAdapter;
    public BluetoothGatt bluetoothGatt;
    /**
     * Address of the last new connectGatt call; connect compares against it to decide whether to
     * reuse bluetoothGatt.
     */
    public String deviceAddress;
    
    public final static String ACTION_GATT_CONNECTED ="com.gallatro.bluetooth.le.ACTION_GATT_CONNECTED";
    public final static String ACTION_GATT_DISCONNECTED ="com.gallatro.bluetooth.le.ACTION_GATT_DISCONNECTED";
    public final static String ACTION_GATT_SERVICES_DISCOVERED ="com.gallatro.bluetooth.le.ACTION_GATT_SERVICES_DISCOVERED";
    public final static String ACTION_DATA_AVAILABLE ="com.gallatro.bluetooth.le.ACTION_DATA_AVAILABLE";
    public final static String EXTRA_DATA ="com.gallatro.bluetooth.le.EXTRA_DATA";
    public final static String EXTRA_DATA_VERSION ="com.gallatro.bluetooth.le.EXTRA_DATA_VERSION";
    public final static String EXTRA_DATA_BATTERY="com.gallatro.bluetooth.le.EXTRA_DATA_BATTERY";
    
    /**
     * Service holding the command characteristics: RX receives writes, and TX1, TX2 and addr are
     * the notify channels enabled in sequence.
     */
    public final static UUID UUID_SERVICE_command =UUID.fromString("6E400001-B5A3-F393-E0A9-E50E24DCCA9E");
    public final static UUID UUID_RX_command =UUID.fromString("6e400002-b5a3-f393-e0a9-e50e24dcca9e");
    public final static UUID UUID_TX_command1 =UUID.fromString("6e400003-b5a3-f393-e0a9-e50e24dcca9e");
    public final static UUID UUID_TX_command2 =UUID.fromString("6e400004-b5a3-f393-e0a9-e50e24dcca9e");
    public final static UUID UUID_TX_addr =UUID.fromString("6e400005-b5a3-f393-e0a9-e50e24dcca9e");
    
    public  final static int GATT_SUCCESS=0; //成功
    
    
    public class LocalBinder extends Binder
    {
    
    }
    
    /**
     * LocalBinder declares no methods, so binding gives clients no direct handle to this service.
     */
    public final IBinder binder =  new LocalBinder();
    
    @Override
    public IBinder onBind(Intent intent)
    {
        return binder;
    }
    
    @Override
    public boolean onUnbind(Intent intent)
    {
        // Closing on unbind releases the GATT client and clears the field, so a later connect
        // builds a new client.
        if (bluetoothGatt !=null)
        {
            bluetoothGatt.close();
            bluetoothGatt=null;
        }
        return super.onUnbind(intent);
    }
    
    
    //实现BluetoothGattCallback的回调函数
    public final BluetoothGattCallback gattCallback=new BluetoothGattCallback()
    {
        
        //连接设备和断开设备
        @Override
        public void onConnectionStateChange(BluetoothGatt gatt, int status, int newState)
        {
            String intentAction;
            // status is not checked; only newState decides which broadcast is sent.
            if (newState==BluetoothProfile.STATE_CONNECTED)
            {
                
                intentAction=ACTION_GATT_CONNECTED;
                broadcastAction(intentAction);
                Log.i(TAG,"Connected to GATT server.");
                // Discovery is started through the field rather than the gatt argument, and its
                // result arrives in onServicesDiscovered.
                Log.i(TAG,"Attempting to start service discovery:" + bluetoothGatt.discoverServices());
            }
            else if (newState==BluetoothProfile.STATE_DISCONNECTED)
            {
                intentAction=ACTION_GATT_DISCONNECTED;
                Log.i(TAG,"Disconnected from GATT server.");
                broadcastAction(intentAction);
            }
        }
    
        @Override
        public void onServicesDiscovered(BluetoothGatt gatt, int status)
        {
            if (status== BluetoothGatt.GATT_SUCCESS)
            {
                broadcastAction(ACTION_GATT_SERVICES_DISCOVERED);
                // Only TX1 is enabled here; the next channels are enabled from onDescriptorWrite,
                // because one GATT operation has to finish before the next can start.
                BluetoothGattService gattService= gatt.getService(UUID_SERVICE_command);
                if (gattService!=null)
                {
                    BluetoothGattCharacteristic gattCharacteristic=gattService.getCharacteristic(UUID_TX_command1);
                    setNotification(gattCharacteristic,true);
                }
            }
            else
            {
                Log.w(TAG,"onServicesDiscovered received: " + status);
            }
        }
    
        @Override
        public void onDescriptorWrite(BluetoothGatt gatt, BluetoothGattDescriptor descriptor, int status)
        {
            super.onDescriptorWrite(gatt, descriptor, status);
            // Chain: a finished TX1 descriptor write enables TX2, TX2 enables addr, and addr ends
            // the chain. The write status is not consulted.
            String uuidString=descriptor.getCharacteristic().getUuid().toString();
            BluetoothGattService gattService= gatt.getService(UUID_SERVICE_command);
            // The literals are lowercase, matching UUID.toString output, which is always lowercase
            // hex.
            switch (uuidString)
            {
                case "6e400003-b5a3-f393-e0a9-e50e24dcca9e":
                    BluetoothGattCharacteristic stateOpenCharacteristic=gattService.getCharacteristic(UUID.fromString("6e400004-b5a3-f393-e0a9-e50e24dcca9e"));
                    setNotification(stateOpenCharacteristic,true);
                    break;
                case "6e400004-b5a3-f393-e0a9-e50e24dcca9e":
                    BluetoothGattCharacteristic stateCharacteristic=gattService.getCharacteristic(UUID.fromString("6e400005-b5a3-f393-e0a9-e50e24dcca9e"));
                    setNotification(stateCharacteristic,true);
                    break;
                case "6e400005-b5a3-f393-e0a9-e50e24dcca9e":
                    Log.d(TAG, "onDescriptorWrite: 所有通道都已打开");
                    break;
            }
        }
    
        @Override
        public void onCharacteristicRead(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic, int status)
        {
            if (status==BluetoothGatt.GATT_SUCCESS)
            {
                // Read results and notifications take the same broadcast path.
                broadcastCharacteristic(ACTION_DATA_AVAILABLE,characteristic);
            }
        }
    
        @Override
        public void onCharacteristicChanged(BluetoothGatt gatt, BluetoothGattCharacteristic characteristic)
        {
            broadcastCharacteristic(ACTION_DATA_AVAILABLE,characteristic);
        }
    };
    
    private void broadcastAction(final String action)
    {
        Intent intent = new Intent(action);
        sendBroadcast(intent);
    }
    
    /**
     * Packs the characteristic value into a Bundle. TX2 frames are decoded by their first byte,
     * TX1 bytes pass through raw, and any other characteristic yields an empty bundle.
     */
    private void broadcastCharacteristic(final String action, final BluetoothGattCharacteristic characteristic)
    {
        Intent intent = new Intent(action);
        final byte[] data = characteristic.getValue();
        Bundle bundle=new Bundle();
        switch (characteristic.getUuid().toString())
        {
            case "6e400004-b5a3-f393-e0a9-e50e24dcca9e":
                int[] result=new int[data.length];
                for (int i=0;i<data.length;i++)
                {
                    // Masking turns each signed byte into 0..255; for example, byte -127 becomes
                    // 129, which is 0x81.
                    result[i]=data[i]&0xFF;
                }
                // A 0x81 frame, which needs at least 8 bytes, carries the version in bytes 5 to 7:
                // [0x81,x,x,x,x,1,2,3] gives "1.2.3".
                if (result[0]==0x81)
                {
                    String versionString=result[5]+"."+result[6]+"."+result[7];
                    bundle.putString(EXTRA_DATA_VERSION,versionString);
                }
                else if (result[0]==0x82)
                {
                    // A 0x82 frame carries the battery value in byte 1 as decimal text: 0x5A gives
                    // "90". Other first bytes add nothing.
                    bundle.putString(EXTRA_DATA_BATTERY,String.valueOf(result[1]));
                }
                break;
            case "6e400003-b5a3-f393-e0a9-e50e24dcca9e":
                bundle.putByteArray(EXTRA_DATA, data);
                break;
        }
        // The whole bundle is stored under EXTRA_DATA, so receivers first read the bundle and then
        // its inner keys.
        intent.putExtra(EXTRA_DATA, bundle);
        sendBroadcast(intent);
    }
    
    //连接到蓝牙设备
    public boolean connect(final String address)
    {
        if (bluetoothAdapter==null||address==null)
        {
            Log.w(TAG, "BluetoothAdapter not initialized or unspecified address.");
            return false;
        }
        // For the same address with a live client, it reconnects that GATT and returns its result.
        if (deviceAddress!=null&&address.equals(deviceAddress)&&bluetoothGatt!=null)
        {
            Log.d(TAG, "Trying to use an existing mBluetoothGatt for connection.");
            if (bluetoothGatt.connect())
            {
                return true;
            }
            else 
            {
                return false;
            }
        }

        
        // getRemoteDevice throws IllegalArgumentException for a malformed address rather than
        // returning null.
        final BluetoothDevice device= bluetoothAdapter.getRemoteDevice(address);
        if (device==null)
        {
            Log.w(TAG, "Device not found.  Unable to connect.");
            return false;
        }
        
        // autoConnect false makes a direct attempt. deviceAddress is recorded so a later connect
        // to the same address reuses this GATT; a client for another address is closed first.
        if (bluetoothGatt!=null)
        {
            bluetoothGatt.close();
        }
        bluetoothGatt=device.connectGatt(this,false,gattCallback);
        Log.d(TAG, "Trying to create a new connection.");
        deviceAddress=address;
        // True only means the connection request was issued; the outcome arrives later in
        // onConnectionStateChange.
        return true;
        
    }
    
    //是否对characteristic打开通知
    public void setNotification(BluetoothGattCharacteristic characteristic, boolean enabled)
    {
        if (bluetoothAdapter == null || bluetoothGatt == null)
        {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
        // The local flag only routes notifications to the callback; the device starts sending once
        // the CCC descriptor below is written.
        bluetoothGatt.setCharacteristicNotification(characteristic,enabled);
        // 0x2902 is the standard Client Characteristic Configuration descriptor, and the
        // characteristic must carry it because the next line dereferences it.
        BluetoothGattDescriptor clientConfig = characteristic.getDescriptor(UUID.fromString("00002902-0000-1000-8000-00805F9B34FB") );
        clientConfig.setValue(BluetoothGattDescriptor.ENABLE_NOTIFICATION_VALUE);
        // Completion arrives in onDescriptorWrite, which drives the next step of the chain.
        bluetoothGatt.writeDescriptor(clientConfig);
    }
    
    //写指令。
    public void writeCommand(byte[] command)
    {
        if (bluetoothAdapter == null || bluetoothGatt == null)
        {
            Log.w(TAG, "BluetoothAdapter not initialized");
            return;
        }
    
        // Requires finished service discovery, since the service and the RX characteristic are
        // dereferenced without checks.
        BluetoothGattService gattService= bluetoothGatt.getService(UUID_SERVICE_command);
        BluetoothGattCharacteristic sendChar=gattService.getCharacteristic(UUID_RX_command);
        sendChar.setValue(command);
        // The write is only queued here; its result is not awaited.
        bluetoothGatt.writeCharacteristic(sendChar);
    
    }
}
