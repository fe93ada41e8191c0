package me.dm7.barcodescanner.zbar;

public final class R {
    private R() {}

    public static final class attr {
        private attr() {}

        public static final int borderAlpha = 2130968708;
        public static final int borderColor = 2130968709;
        public static final int borderLength = 2130968710;
        public static final int borderWidth = 2130968713;
        public static final int cornerRadius = 2130968947;
        public static final int finderOffset = 2130969117;
        public static final int laserColor = 2130969292;
        public static final int laserEnabled = 2130969293;
        public static final int maskColor = 2130969409;
        public static final int roundedCorner = 2130969691;
        public static final int shouldScaleToFill = 2130969734;
        public static final int squaredFinder = 2130969773;
    }

    public static final class color {
        private color() {}

        public static final int viewfinder_border = 2131100516;
        public static final int viewfinder_laser = 2131100517;
        public static final int viewfinder_mask = 2131100518;
    }

    public static final class integer {
        private integer() {}

        public static final int viewfinder_border_length = 2131427403;
        public static final int viewfinder_border_width = 2131427404;
    }

    public static final class styleable {
        private styleable() {}

        public static final int BarcodeScannerView_borderAlpha = 0;
        public static final int BarcodeScannerView_borderColor = 1;
        public static final int BarcodeScannerView_borderLength = 2;
        public static final int BarcodeScannerView_borderWidth = 3;
        public static final int BarcodeScannerView_cornerRadius = 4;
        public static final int BarcodeScannerView_finderOffset = 5;
        public static final int BarcodeScannerView_laserColor = 6;
        public static final int BarcodeScannerView_laserEnabled = 7;
        public static final int BarcodeScannerView_maskColor = 8;
        public static final int BarcodeScannerView_roundedCorner = 9;
        public static final int BarcodeScannerView_shouldScaleToFill = 10;
        public static final int BarcodeScannerView_squaredFinder = 11;

        public static final int[] BarcodeScannerView = {2130968708, 2130968709, 2130968710, 2130968713, 2130968947, 2130969117, 2130969292, 2130969293, 2130969409, 2130969691, 2130969734, 2130969773};
    }
}
