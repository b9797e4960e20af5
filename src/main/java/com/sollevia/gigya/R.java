package com.sollevia.gigya;

public final class R {

    public static final class string {
        public static final int gigya_error_200003 = 0x7f090123;
        public static final int gigya_error_206001 = 0x7f090124;
        public static final int gigya_error_206002 = 0x7f090125;
        public static final int gigya_error_206003 = 0x7f090126;
        public static final int gigya_error_301001 = 0x7f090127;
        public static final int gigya_error_400003 = 0x7f090129;
        public static final int gigya_error_400004 = 0x7f09012a;
        public static final int gigya_error_400006 = 0x7f09012b;
        public static final int gigya_error_400006_password_too_short = 0x7f09012c;
        public static final int gigya_error_400009 = 0x7f09012d;
        public static final int gigya_error_400106 = 0x7f09012e;
        public static final int gigya_error_403001 = 0x7f09012f;
        public static final int gigya_error_403009 = 0x7f090130;
        public static final int gigya_error_403011 = 0x7f090131;
        public static final int gigya_error_403012 = 0x7f090132;
        public static final int gigya_error_403022 = 0x7f090133;
        public static final int gigya_error_403023 = 0x7f090134;
        public static final int gigya_error_403042 = 0x7f090135;
        public static final int gigya_error_403043 = 0x7f090136;
        public static final int gigya_error_403047 = 0x7f090137;
        public static final int gigya_error_403120 = 0x7f090138;
        public static final int gigya_error_500002 = 0x7f090139;
        public static final int gigya_error_500024 = 0x7f09013a;
        public static final int gigya_error_500026 = 0x7f09013b;
        public static final int gigya_error_504001 = 0x7f09013c;
        public static final int gigya_error_504002 = 0x7f09013d;
        public static final int gigya_error_default = 0x7f09013e;
    }
}
