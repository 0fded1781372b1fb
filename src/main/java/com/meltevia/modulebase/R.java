package com.meltevia.modulebase;

public final class R {
    private R() {
    }

    public static final class id {
        public static final int dialog_message = 2131165269;
        public static final int dialog_title = 2131165277;
        public static final int no = 2131165640;
        public static final int yes = 2131165779;

        private id() {
        }
    }

    public static final class layout {
        public static final int my_dialog = 2131296410;

        private layout() {
        }
    }

    public static final class mipmap {
        public static final int henganniu1 = 2131361809;
        public static final int henganniu2 = 2131361810;
        public static final int hengkuang = 2131361811;
        public static final int hengkuang1 = 2131361812;
        public static final int shuanniu1 = 2131361850;
        public static final int shuanniu2 = 2131361851;
        public static final int shukuang = 2131361852;
        public static final int shukuang1 = 2131361853;

        private mipmap() {
        }
    }
}
