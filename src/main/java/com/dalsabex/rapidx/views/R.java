package com.dalsabex.rapidx.views;

public final class R {
    private R() {
    }

    public static final class attr {
        private attr() {
        }

        public static final int autoScale = 2130903106;

        public static final int measureMargin = 2130903847;

        public static final int measurePadding = 2130903848;

        public static final int measureWith = 2130903849;

        public static final int scale = 2130904002;

        public static final int scaleChildren = 2130904003;

    }

    public static final class id {
        private id() {
        }

        public static final int height = 2131230997;

        public static final int none = 2131231139;

        public static final int width = 2131231369;

    }

    public static final class styleable {
        private styleable() {
        }

        public static final int[] RapidConstraintLayout = { 2130903106, 2130903847, 2130903848, 2130903849, 2130904003 };

        public static final int[] RapidConstraintLayout_Layout = { 2130904002 };

        public static final int RapidConstraintLayout_Layout_scale = 0;

        public static final int RapidConstraintLayout_autoScale = 0;

        public static final int RapidConstraintLayout_measureMargin = 1;

        public static final int RapidConstraintLayout_measurePadding = 2;

        public static final int RapidConstraintLayout_measureWith = 3;

        public static final int RapidConstraintLayout_scaleChildren = 4;

        public static final int[] RapidFrameLayout = { 2130903106, 2130903847, 2130903848, 2130903849, 2130904003 };

        public static final int[] RapidFrameLayout_Layout = { 2130904002 };

        public static final int RapidFrameLayout_Layout_scale = 0;

        public static final int RapidFrameLayout_autoScale = 0;

        public static final int RapidFrameLayout_measureMargin = 1;

        public static final int RapidFrameLayout_measurePadding = 2;

        public static final int RapidFrameLayout_measureWith = 3;

        public static final int RapidFrameLayout_scaleChildren = 4;

        public static final int[] RapidImageView = { 2130903106, 2130903847, 2130903848, 2130903849 };

        public static final int RapidImageView_autoScale = 0;

        public static final int RapidImageView_measureMargin = 1;

        public static final int RapidImageView_measurePadding = 2;

        public static final int RapidImageView_measureWith = 3;

        public static final int[] RapidLinearLayout = { 2130903106, 2130903847, 2130903848, 2130903849, 2130904003 };

        public static final int[] RapidLinearLayout_Layout = { 2130904002 };

        public static final int RapidLinearLayout_Layout_scale = 0;

        public static final int RapidLinearLayout_autoScale = 0;

        public static final int RapidLinearLayout_measureMargin = 1;

        public static final int RapidLinearLayout_measurePadding = 2;

        public static final int RapidLinearLayout_measureWith = 3;

        public static final int RapidLinearLayout_scaleChildren = 4;

        public static final int[] RapidRelativeLayout = { 2130903106, 2130903847, 2130903848, 2130903849, 2130904003 };

        public static final int[] RapidRelativeLayout_Layout = { 2130904002 };

        public static final int RapidRelativeLayout_Layout_scale = 0;

        public static final int RapidRelativeLayout_autoScale = 0;

        public static final int RapidRelativeLayout_measureMargin = 1;

        public static final int RapidRelativeLayout_measurePadding = 2;

        public static final int RapidRelativeLayout_measureWith = 3;

        public static final int RapidRelativeLayout_scaleChildren = 4;

        public static final int[] RapidView = { 2130903106, 2130903847, 2130903848, 2130903849, 2130904002, 2130904003 };

        public static final int RapidView_autoScale = 0;

        public static final int RapidView_measureMargin = 1;

        public static final int RapidView_measurePadding = 2;

        public static final int RapidView_measureWith = 3;

        public static final int RapidView_scale = 4;

        public static final int RapidView_scaleChildren = 5;

    }
}
