package com.example.autoupdater;

public final class R {
    private R() {
    }

    public static final class color {
        public static int tab_bg = 2130968660;
        public static int tab_text = 2130968661;

        private color() {
        }
    }

    public static final class drawable {
        public static int btn_focus_red = 2131099738;
        public static int ic_backup = 2131099743;
        public static int red_line = 2131099756;
        public static int tab_selector_red = 2131099757;

        private drawable() {
        }
    }

    public static final class id {
        public static int btnOpenOta = 2131165249;
        public static int btnOtaAgain = 2131165250;
        public static int btnRunAgain = 2131165251;
        public static int container = 2131165258;
        public static int indicatorSystem = 2131165279;
        public static int indicatorUpdate = 2131165280;
        public static int prog = 2131165299;
        public static int tabSystem = 2131165332;
        public static int tabUpdate = 2131165333;
        public static int tabs = 2131165334;
        public static int tvStatus = 2131165353;
        public static int usbProg = 2131165357;
        public static int usbStatus = 2131165358;

        private id() {
        }
    }

    public static final class layout {
        public static int activity_main = 2131361820;
        public static int fragment_system = 2131361822;
        public static int fragment_update = 2131361823;

        private layout() {
        }
    }

    public static final class mipmap {
        public static int ic_launcher = 2131427328;
        public static int ic_launcher_round = 2131427329;

        private mipmap() {
        }
    }

    public static final class style {
        public static int AppTheme = 2131558405;

        private style() {
        }
    }

    public static final class xml {
        public static int network_security_config = 2131689472;

        private xml() {
        }
    }
}
