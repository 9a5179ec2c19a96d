/*
 * Prints whether an empty array equals a nine-byte array, then prints both arrays' ByteUtils CRC
 * values joined by a colon.
 */
package test;

import com.calsalio.wifi.common.utils.ByteUtils;

import java.util.Arrays;

public class Test002 {
    public static void main(String[] args) {
        byte[] empty = new byte[0];
        byte[] data = new byte[]{0,1,0,1,2,3,4,50,9};
        // Lengths differ (0 versus 9), so this is false.
        boolean equal = Arrays.equals(empty,data);
        System.out.println(equal);

        int emptyCrc = ByteUtils.CRC(empty,empty.length);
        int dataCrc = ByteUtils.CRC(data,data.length);

        System.out.println(emptyCrc + ":" +dataCrc);
    }
}
