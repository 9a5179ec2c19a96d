package com.calsalio.frescosupport;

public final class R {
    public static final class attr {
        public static final int actualImageScaleType=0x7f010046;
        public static final int backgroundImage=0x7f010047;
        public static final int fadeDuration=0x7f01003b;
        public static final int failureImage=0x7f010041;
        public static final int failureImageScaleType=0x7f010042;
        public static final int overlayImage=0x7f010048;
        public static final int placeholderImage=0x7f01003d;
        public static final int placeholderImageScaleType=0x7f01003e;
        public static final int pressedStateOverlayImage=0x7f010049;
        public static final int progressBarAutoRotateInterval=0x7f010045;
        public static final int progressBarImage=0x7f010043;
        public static final int progressBarImageScaleType=0x7f010044;
        public static final int retryImage=0x7f01003f;
        public static final int retryImageScaleType=0x7f010040;
        public static final int roundAsCircle=0x7f01004a;
        public static final int roundBottomLeft=0x7f01004f;
        public static final int roundBottomRight=0x7f01004e;
        public static final int roundTopLeft=0x7f01004c;
        public static final int roundTopRight=0x7f01004d;
        public static final int roundWithOverlayColor=0x7f010050;
        public static final int roundedCornerRadius=0x7f01004b;
        public static final int roundingBorderColor=0x7f010052;
        public static final int roundingBorderWidth=0x7f010051;
        public static final int viewAspectRatio=0x7f01003c;
    }
    public static final class drawable {
        public static final int ic_launcher=0x7f0200a0;
    }
    public static final class id {
        public static final int center=0x7f0c0017;
        public static final int centerCrop=0x7f0c0018;
        public static final int centerInside=0x7f0c0019;
        public static final int fitCenter=0x7f0c001a;
        public static final int fitEnd=0x7f0c001b;
        public static final int fitStart=0x7f0c001c;
        public static final int fitXY=0x7f0c001d;
        public static final int focusCrop=0x7f0c001e;
        public static final int none=0x7f0c0012;
    }
    public static final class string {
        public static final int app_name=0x7f06001a;
    }
    public static final class styleable {
        /** Attributes that can be used with a GenericDraweeView.
           <p>Includes the following attributes:</p>
           <table>
           <colgroup align="left" />
           <colgroup align="left" />
           <tr><th>Attribute</th><th>Description</th></tr>
           <tr><td><code>{@link #GenericDraweeView_actualImageScaleType com.calsalio.frescosupport:actualImageScaleType}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_backgroundImage com.calsalio.frescosupport:backgroundImage}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_fadeDuration com.calsalio.frescosupport:fadeDuration}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_failureImage com.calsalio.frescosupport:failureImage}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_failureImageScaleType com.calsalio.frescosupport:failureImageScaleType}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_overlayImage com.calsalio.frescosupport:overlayImage}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_placeholderImage com.calsalio.frescosupport:placeholderImage}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_placeholderImageScaleType com.calsalio.frescosupport:placeholderImageScaleType}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_pressedStateOverlayImage com.calsalio.frescosupport:pressedStateOverlayImage}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_progressBarAutoRotateInterval com.calsalio.frescosupport:progressBarAutoRotateInterval}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_progressBarImage com.calsalio.frescosupport:progressBarImage}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_progressBarImageScaleType com.calsalio.frescosupport:progressBarImageScaleType}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_retryImage com.calsalio.frescosupport:retryImage}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_retryImageScaleType com.calsalio.frescosupport:retryImageScaleType}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_roundAsCircle com.calsalio.frescosupport:roundAsCircle}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_roundBottomLeft com.calsalio.frescosupport:roundBottomLeft}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_roundBottomRight com.calsalio.frescosupport:roundBottomRight}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_roundTopLeft com.calsalio.frescosupport:roundTopLeft}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_roundTopRight com.calsalio.frescosupport:roundTopRight}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_roundWithOverlayColor com.calsalio.frescosupport:roundWithOverlayColor}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_roundedCornerRadius com.calsalio.frescosupport:roundedCornerRadius}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_roundingBorderColor com.calsalio.frescosupport:roundingBorderColor}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_roundingBorderWidth com.calsalio.frescosupport:roundingBorderWidth}</code></td><td></td></tr>
           <tr><td><code>{@link #GenericDraweeView_viewAspectRatio com.calsalio.frescosupport:viewAspectRatio}</code></td><td></td></tr>
           </table>
           @see #GenericDraweeView_actualImageScaleType
           @see #GenericDraweeView_backgroundImage
           @see #GenericDraweeView_fadeDuration
           @see #GenericDraweeView_failureImage
           @see #GenericDraweeView_failureImageScaleType
           @see #GenericDraweeView_overlayImage
           @see #GenericDraweeView_placeholderImage
           @see #GenericDraweeView_placeholderImageScaleType
           @see #GenericDraweeView_pressedStateOverlayImage
           @see #GenericDraweeView_progressBarAutoRotateInterval
           @see #GenericDraweeView_progressBarImage
           @see #GenericDraweeView_progressBarImageScaleType
           @see #GenericDraweeView_retryImage
           @see #GenericDraweeView_retryImageScaleType
           @see #GenericDraweeView_roundAsCircle
           @see #GenericDraweeView_roundBottomLeft
           @see #GenericDraweeView_roundBottomRight
           @see #GenericDraweeView_roundTopLeft
           @see #GenericDraweeView_roundTopRight
           @see #GenericDraweeView_roundWithOverlayColor
           @see #GenericDraweeView_roundedCornerRadius
           @see #GenericDraweeView_roundingBorderColor
           @see #GenericDraweeView_roundingBorderWidth
           @see #GenericDraweeView_viewAspectRatio
         */
        public static final int[] GenericDraweeView={
            0x7f01003b, 0x7f01003c, 0x7f01003d, 0x7f01003e,
            0x7f01003f, 0x7f010040, 0x7f010041, 0x7f010042,
            0x7f010043, 0x7f010044, 0x7f010045, 0x7f010046,
            0x7f010047, 0x7f010048, 0x7f010049, 0x7f01004a,
            0x7f01004b, 0x7f01004c, 0x7f01004d, 0x7f01004e,
            0x7f01004f, 0x7f010050, 0x7f010051, 0x7f010052
        };
        public static final int GenericDraweeView_actualImageScaleType=11;
        public static final int GenericDraweeView_backgroundImage=12;
        public static final int GenericDraweeView_fadeDuration=0;
        public static final int GenericDraweeView_failureImage=6;
        public static final int GenericDraweeView_failureImageScaleType=7;
        public static final int GenericDraweeView_overlayImage=13;
        public static final int GenericDraweeView_placeholderImage=2;
        public static final int GenericDraweeView_placeholderImageScaleType=3;
        public static final int GenericDraweeView_pressedStateOverlayImage=14;
        public static final int GenericDraweeView_progressBarAutoRotateInterval=10;
        public static final int GenericDraweeView_progressBarImage=8;
        public static final int GenericDraweeView_progressBarImageScaleType=9;
        public static final int GenericDraweeView_retryImage=4;
        public static final int GenericDraweeView_retryImageScaleType=5;
        public static final int GenericDraweeView_roundAsCircle=15;
        public static final int GenericDraweeView_roundBottomLeft=20;
        public static final int GenericDraweeView_roundBottomRight=19;
        public static final int GenericDraweeView_roundTopLeft=17;
        public static final int GenericDraweeView_roundTopRight=18;
        public static final int GenericDraweeView_roundWithOverlayColor=21;
        public static final int GenericDraweeView_roundedCornerRadius=16;
        public static final int GenericDraweeView_roundingBorderColor=23;
        public static final int GenericDraweeView_roundingBorderWidth=22;
        public static final int GenericDraweeView_viewAspectRatio=1;
    };
    public static final class style {
        public static final int AppBaseTheme=0x7f080003;
        public static final int AppTheme=0x7f080071;
    }
}
