/*
 * Robolectric tests of the utility layer, run under Robolectric for an application Context and
 * org.json. They cover error-code lookup with its fallbacks, conversion between a 16-word bitmask
 * and bit indices, the codes validatePassword returns, and a device's JSON round trip.
 */
package com.mm.logic.utility;

import com.mm.TestState;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import com.mm.device.CallDevice;
import com.mm.device.DeviceInfo;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class UtilityTest extends TestState {

    @Before
    public void resetState() {
        TestState.reset();
    }

    @Test
    public void errorMessagesKnownAndUnknownCodes() {
        Context context = RuntimeEnvironment.getApplication();
        // A listed code gives its own message, an unlisted one such as 12345 falls back to
        // "Connection failed", and a null context gives the empty string.
        assertEquals("No permission", ErrorMessages.getErrorMessage(-2147483623, context));
        assertEquals("Connection failed", ErrorMessages.getErrorMessage(12345, context));
        assertEquals("", ErrorMessages.getErrorMessage(20001, null));
    }

    @Test
    public void bitmaskToIndicesAndBack() {
        // Sixteen 32-bit words hold bits 0 to 511, with index = word * 32 + bit. mask[0] = 5 sets
        // bits 0 and 2, mask[1] = 1 sets bit 32, and 511 lands in word 15 as 1 << 31.
        int[] mask = new int[16];
        mask[0] = 5;
        mask[1] = 1;
        int[] indices = GeneralUtility.bitmaskToIndices(mask);
        assertArrayEquals(new int[] {0, 2, 32}, indices);
        int[] again = GeneralUtility.indicesToBitmask(new int[] {0, 2, 32, 511}, new int[16]);
        assertEquals(5, again[0]);
        assertEquals(1, again[1]);
        assertEquals(1 << 31, again[15]);
    }

    @Test
    public void validatePasswordFailureCodes() {
        // A mismatch gives 60001, a space gives 60002, and both a letters-only and a
        // four-character password give 60003.
        assertEquals(60001, GeneralUtility.validatePassword("abcdefg1", "abcdefg2"));
        assertEquals(60002, GeneralUtility.validatePassword("abc defg1", "abc defg1"));
        assertEquals(60003, GeneralUtility.validatePassword("abcdefgh", "abcdefgh"));
        assertEquals(60003, GeneralUtility.validatePassword("abc1", "abc1"));
        assertEquals(60000, GeneralUtility.validatePassword("abcdefg1", "abcdefg1"));
    }

    @Test
    public void deviceJsonRoundTrip() throws Exception {
        DeviceInfo door = new CallDevice();
        door.setModuleType(1);
        door.setDeviceType(2);
        door.setIp("127.0.0.1");
        door.setPort("37777");
        door.setDeviceName("Front door");
        door.setUserName("admin");
        door.setPassword("secret");
        door.setPreviewType(1);
        door.setPlaybackType(3);
        JSONObject json = GeneralUtility.deviceToJson(door);
        // The playback type set as 3 is written as 2, yet reading it back gives 3, so the JSON
        // holds its own encoding of that field.
        assertEquals(2, json.getInt("playbackType"));

        // Parsing the printed text checks that the string alone carries the device, including its
        // CallDevice subtype.
        DeviceInfo back = GeneralUtility.jsonToDevice(new JSONObject(json.toString()));
        assertTrue(back instanceof CallDevice);
        assertEquals("Front door", back.getDeviceName());
        assertEquals("127.0.0.1", back.getIp());
        assertEquals("37777", back.getPort());
        assertEquals("secret", back.getPassword());
        assertEquals(3, back.getPlaybackType());
        assertEquals(json.toString(), GeneralUtility.deviceToJson(back).toString());

        json.remove("ip");
        // Without "ip", jsonToDevice returns null rather than a partial device.
        assertEquals(null, GeneralUtility.jsonToDevice(json));
    }
}
