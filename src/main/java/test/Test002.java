package test;

import com.calsalio.wifi.common.utils.ByteUtils;

import java.util.Arrays;

public class Test002 {
    public static void main(String[] args) {
        byte[] a = new byte[0];
        byte[] b = new byte[]{0,1,0,1,2,3,4,50,9};
        boolean aa = Arrays.equals(a,b);
        System.out.println(aa);

        int c = ByteUtils.CRC(a,a.length);
        int d = ByteUtils.CRC(b,b.length);

        System.out.println(c + ":" +d);
    }
}
