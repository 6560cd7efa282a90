package ss.anoop.awesometextinputlayout;

public final class R {
    private R() {
    }

    public static final class attr {
        public static final int animatedTextSize = 2130968621;
        public static final int animationDuration = 2130968622;
        public static final int borderColor = 2130968669;
        public static final int borderWidth = 2130968670;
        public static final int cornerRadius = 2130968862;

        private attr() {
        }

    }

    public static final class styleable {
        public static final int[] AwesomeTextInputLayout = {2130968621, 2130968622, 2130968669, 2130968670, 2130968862};
        public static final int AwesomeTextInputLayout_animatedTextSize = 0;
        public static final int AwesomeTextInputLayout_animationDuration = 1;
        public static final int AwesomeTextInputLayout_borderColor = 2;
        public static final int AwesomeTextInputLayout_borderWidth = 3;
        public static final int AwesomeTextInputLayout_cornerRadius = 4;

        private styleable() {
        }
    }
}
